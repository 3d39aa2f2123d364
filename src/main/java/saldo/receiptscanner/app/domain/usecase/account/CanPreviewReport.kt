/*
 * Decides whether a report preview is allowed: premium users always may, and others may only while
 * free-trial expenses remain.
 */
package saldo.receiptscanner.app.domain.usecase.account

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.domain.usecase.expenses.GetExpensesOfFreeTrialLeft

class CanPreviewReport @Inject constructor(
    private val isPremiumUser: IsPremiumUser,
    private val expensesOfFreeTrialLeft: GetExpensesOfFreeTrialLeft
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        if (isPremiumUser()) {
            return@withContext true
        }
        // With zero left, a non-premium user gets false.
        expensesOfFreeTrialLeft() > 0
    }
}
