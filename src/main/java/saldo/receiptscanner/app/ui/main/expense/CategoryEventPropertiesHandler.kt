/*
 * Fills the category click event's properties with its place and the fragment's
 * subscriptionExpense value.
 */
package saldo.receiptscanner.app.ui.main.expense

import com.braterel.core.analytics.EventProperties

internal class CategoryEventPropertiesHandler(
    private val fragment: ExpenseDetailsFragment
) : (EventProperties) -> Unit {
    override fun invoke(properties: EventProperties) {
        // Reports onboarding when openPaywallOnClosed() returns true, otherwise list.
        properties.put("place", if (fragment.openPaywallOnClosed()) "onboarding" else "list")
        properties.put("rs_subscription", fragment.subscriptionExpense)
    }
}
