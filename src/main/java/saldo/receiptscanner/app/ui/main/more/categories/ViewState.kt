/*
 * States for the categories list: an empty message with an optional icon, and a loading flag.
 */
package saldo.receiptscanner.app.ui.main.more.categories

import androidx.annotation.StringRes
import saldo.utils.lifecycle.BaseViewState

internal sealed class ViewState : BaseViewState() {

    class Empty(@StringRes val text: Int, val iconIsVisible: Boolean = false) : ViewState()

    class Loading(val show: Boolean) : ViewState()

}
