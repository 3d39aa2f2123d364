/*
 * Passes each non-null event to the fragment's handleEvent and drops null ones.
 */
package saldo.receiptscanner.app.ui.main.expense

internal class EventObserver(
    private val fragment: ExpenseDetailsFragment
) : (Event?) -> Unit {
    override fun invoke(event: Event?) {
        event?.let(fragment::handleEvent)
    }
}
