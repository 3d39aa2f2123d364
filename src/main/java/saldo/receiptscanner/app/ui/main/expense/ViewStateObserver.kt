/*
 * Hands every view state it receives to the fragment's updateUI.
 */
package saldo.receiptscanner.app.ui.main.expense

internal class ViewStateObserver(
    private val fragment: ExpenseDetailsFragment
) : (ViewState) -> Unit {
    override fun invoke(viewState: ViewState) {
        fragment.updateUI(viewState)
    }
}
