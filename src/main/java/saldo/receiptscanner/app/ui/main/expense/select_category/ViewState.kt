/*
 * Screen states for the category picker; Empty holds the message resource and whether its icon
 * shows.
 */
package saldo.receiptscanner.app.ui.main.expense.select_category

import androidx.annotation.StringRes
import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {

    class Empty(
        @StringRes val text: Int,
        val iconIsVisible: Boolean = false
    ): ViewState()
}
