/*
 * Saves the user's answer on whether the app is used for tax deductions, writing it to local
 * storage and to several account repository fields on the IO dispatcher. Any call, with either
 * answer, also marks onboarding complete and turns off subscription deduction tracking.
 */
package saldo.receiptscanner.app.domain.usecase.account

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.db.LocalStorageRS
import saldo.receiptscanner.app.domain.interfaces.AccountRepository

class UpdatePurposeReason @Inject constructor(
    private val accountRepository: AccountRepository,
    @ApplicationContext private val context: Context,
) {

    suspend operator fun invoke(deductPurpose: Boolean) = withContext(Dispatchers.IO) {
        // A new LocalStorageRS is built from the application context on each call, and the raw
        // answer is kept under its own key.
        LocalStorageRS(context).putBoolean("DEDUCTABLE_REASON", deductPurpose)
        accountRepository.onboardingComplete = true
        accountRepository.trackSubscriptionDeductions = false
        accountRepository.needToShowDeductibleExpense = true
        // A true answer sets the single purpose "taxDeductions", while false sets an empty list.
        accountRepository.appUsagePurpose = (
            if (deductPurpose) {
                listOf("taxDeductions")
            } else {
                listOf()
            }
        )
    }
}
