/*
 * View states for the expense action screen, carrying an empty-view visibility flag.
 */
package saldo.receiptscanner.app.ui.main.expenses.expense_action

import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {

    class Empty(val isVisible: Boolean) : ViewState()

}
