/*
 * Fills analytics properties with "place", which is "onboarding" when openPaywallOnClosed is set
 * and "list" otherwise.
 */
package saldo.receiptscanner.app.ui.main.expense

import com.braterel.core.analytics.EventProperties

import saldo.receiptscanner.app.data.entities.isDeductionExpense

private class InitEventProperties(
    private val openPaywallOnClosed: Boolean,
    private val viewModel: ExpenseDetailsViewModel
) : (EventProperties) -> Unit {
    override fun invoke(sendEvent: EventProperties) {
        sendEvent.put("place", if (openPaywallOnClosed) "onboarding" else "list")
        val expense = viewModel.expense
        // A null expense adds nothing, and the subscription flag is written only as true.
        if (expense != null && expense.isDeductionExpense()) {
            sendEvent.put("rs_subscription", true)
        }
    }
}
