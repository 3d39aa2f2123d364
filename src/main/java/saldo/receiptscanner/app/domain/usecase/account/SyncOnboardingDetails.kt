/*
 * Fetches the account profile from the API and copies two of its settings into local storage:
 * whether tax deductions are among the usage purposes, and a subscription deduction status worked
 * out from two flags. It runs on the IO dispatcher and swallows any exception, so callers get the
 * same result whether or not the sync worked.
 */
package saldo.receiptscanner.app.domain.usecase.account

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.db.LocalStorageRS
import saldo.receiptscanner.app.data.network.api.AccountService
import saldo.utils.extensions.blockingGetOrNull

class SyncOnboardingDetails @Inject constructor(
    private val accountService: AccountService,
    @ApplicationContext private val context: Context,
) {

    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        try {
            // check if any details exist in API
            val onboardingDetails = accountService.getAccountEntityProfile().blockingGetOrNull()
            val body = onboardingDetails?.body()
            Log.d("ASDLKJASDASD", "sync status: ${onboardingDetails?.isSuccessful}")
            Log.d("ASDLKJASDASD", "sync error: ${onboardingDetails?.errorBody()?.string()}")
            Log.d("ASDLKJASDASD", "sync data: ${Gson().toJson(onboardingDetails?.body())}")

            // if not any, then remove details from local storage
            val prefs = LocalStorageRS(context)

            // update prefs
            prefs.apply {
                // A missing response or a body-less (e.g. unsuccessful) response both land here,
                // but only an answer that there are no details (a successful response without
                // them, or 404) clears both keys.
                if (body == null) {
                    if (onboardingDetails?.isSuccessful == true || onboardingDetails?.code() == 404) {
                        clear("DEDUCTABLE_REASON")
                        clear("SUBS_DEDUCTION_STATUS")
                    }
                } else {
                    // Only an exact "taxDeductions" entry in appUsagePurpose stores true; an empty
                    // list stores false.
                    putBoolean(
                        "DEDUCTABLE_REASON",
                        body.appUsagePurpose.contains("taxDeductions")
                    )
                    // The enum's name is stored, so whatever reads this key back must map it
                    // through the same SubsDeductionStatus names.
                    putString(
                        "SUBS_DEDUCTION_STATUS",
                        getSubsDeductionStatus(
                            trackSubscriptionDeductions = body.trackSubscriptionDeductions,
                            needToShowDeductibleExpense = body.needToShowDeductibleExpense
                        ).name
                    )
                }
            }
        } catch (e: Exception) {
            // ignore
            Unit
        }
    }

    /**
     * The order of the branches matters, and needToShowDeductibleExpense wins: both true gives
     * NOT_DEFINED, track true with need false gives DEDUCTED, and both false gives DELETED.
     */
    private fun getSubsDeductionStatus(
        trackSubscriptionDeductions: Boolean,
        needToShowDeductibleExpense: Boolean,
    ): SubsDeductionStatus =
        when {
            needToShowDeductibleExpense -> SubsDeductionStatus.NOT_DEFINED
            trackSubscriptionDeductions -> SubsDeductionStatus.DEDUCTED
            else -> SubsDeductionStatus.DELETED
        }
}
