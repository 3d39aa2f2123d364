/*
 * Sets four analytics user properties, expenses_count, reports_count, user_theme and is_premium,
 * from the results of other use cases, one after another on the IO dispatcher.
 */
package saldo.receiptscanner.app.domain.usecase.account

import com.braterel.core.analytics.AnalyticsCore
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.domain.usecase.expenses.GetExpensesCount

class SendUserProperties @Inject constructor(
    private val analyticsCore: AnalyticsCore,
    private val getExpensesCount: GetExpensesCount,
    private val getReportsCounter: GetReportsCounter,
    private val getThemeName: GetThemeName,
    private val isPremiumUser: IsPremiumUser

) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Each value is computed just before its property is set, so a use case that throws
            // leaves the properties after it unsent.
            analyticsCore.setUserProperty("expenses_count", getExpensesCount())
            analyticsCore.setUserProperty("reports_count", getReportsCounter())
            analyticsCore.setUserProperty("user_theme", getThemeName())
            analyticsCore.setUserProperty("is_premium", isPremiumUser())
        }
    }
}
