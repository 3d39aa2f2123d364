/*
 * Gates creating a new report: premium users always pass, and others pass only while the
 * free-trial expense allowance is above zero.
 */
package saldo.receiptscanner.app.domain.usecase.account

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.domain.usecase.expenses.GetExpensesOfFreeTrialLeft

class CanCreateNewReport @Inject constructor(
    private val isPremiumUser: IsPremiumUser,
    private val expensesOfFreeTrialLeft: GetExpensesOfFreeTrialLeft
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // Premium users short-circuit here, so the trial allowance is never read for them.
        if (isPremiumUser()) {
            return@withContext true
        }
        expensesOfFreeTrialLeft() > 0
    }
}
