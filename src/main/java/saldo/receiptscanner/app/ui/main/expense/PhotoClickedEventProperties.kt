/*
 * Adds an rs_subscription flag, set to true, to analytics properties only when the view model
 * holds an expense that counts as a deduction expense.
 */
package saldo.receiptscanner.app.ui.main.expense

import com.braterel.core.analytics.EventProperties

import saldo.receiptscanner.app.data.entities.isDeductionExpense

private class PhotoClickedEventProperties(private val viewModel: ExpenseDetailsViewModel) : (EventProperties) -> Unit {
    override fun invoke(sendEvent: EventProperties) {
        val expense = viewModel.expense
        if (expense != null && expense.isDeductionExpense()) {
            sendEvent.put("rs_subscription", true)
        }
    }
}
