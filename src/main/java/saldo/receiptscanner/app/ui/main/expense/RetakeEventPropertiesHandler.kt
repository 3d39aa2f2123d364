/*
 * Adds the place property to the photo retake event.
 */
package saldo.receiptscanner.app.ui.main.expense

import com.braterel.core.analytics.EventProperties

internal class RetakeEventPropertiesHandler(
    private val fragment: ExpenseDetailsFragment
) : (EventProperties) -> Unit {
    override fun invoke(properties: EventProperties) {
        // Onboarding if openPaywallOnClosed() is true, otherwise list.
        properties.put("place", if (fragment.openPaywallOnClosed()) "onboarding" else "list")
    }
}
