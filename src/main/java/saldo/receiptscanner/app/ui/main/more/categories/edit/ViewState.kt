/*
 * Screen states the view model posts: title text, which may be null, and whether saving is
 * enabled.
 */
package saldo.receiptscanner.app.ui.main.more.categories.edit

import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {
    class TitleView(val text: String?) : ViewState()
    class SaveButton(val isEnabled: Boolean) : ViewState()
}
