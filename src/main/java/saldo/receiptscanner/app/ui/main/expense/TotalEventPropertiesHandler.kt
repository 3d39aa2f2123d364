/*
 * Fills the total click event's properties with its place and the fragment's subscriptionExpense
 * value, like the category handler.
 */
package saldo.receiptscanner.app.ui.main.expense

import com.braterel.core.analytics.EventProperties

internal class TotalEventPropertiesHandler(
    private val fragment: ExpenseDetailsFragment
) : (EventProperties) -> Unit {
    override fun invoke(properties: EventProperties) {
        properties.put("place", if (fragment.openPaywallOnClosed()) "onboarding" else "list")
        properties.put("rs_subscription", fragment.subscriptionExpense)
    }
}
