/*
 * States for the more screen: visibility of the full-version and migration blocks, the currency
 * text, and the theme's text with its icon.
 */
package saldo.receiptscanner.app.ui.main.more

import androidx.annotation.DrawableRes
import saldo.utils.lifecycle.BaseViewState

internal sealed class ViewState : BaseViewState() {

    class FullVersionVisibility(val visible: Boolean): ViewState()

    class MigrationLayout(val visible: Boolean): ViewState()

    class Currency(val text: String): ViewState()

    class Theme(val text: String, @DrawableRes val icon: Int): ViewState()
}
