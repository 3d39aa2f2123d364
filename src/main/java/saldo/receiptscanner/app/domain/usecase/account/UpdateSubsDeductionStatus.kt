/*
 * Saves a chosen subscription deduction status, then pushes it to the server by reading the
 * account profile, setting its two flags to match and posting it back. The local write comes
 * before any network call, so the stored value changes even if the request later fails. The post's
 * result is only logged, and callers are not told whether it succeeded.
 */
package saldo.receiptscanner.app.domain.usecase.account

import android.content.Context
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.db.LocalStorageRS
import saldo.receiptscanner.app.data.network.api.AccountService
import saldo.receiptscanner.app.data.network.entities.AccountEntityProfile
import saldo.utils.extensions.blockingGetOrNull

class UpdateSubsDeductionStatus @Inject constructor(
    @ApplicationContext private val context: Context,
    private val accountService: AccountService,
) {
    suspend operator fun invoke(status: SubsDeductionStatus) = withContext(Dispatchers.IO) {
        // update locally
        LocalStorageRS(context).putString("SUBS_DEDUCTION_STATUS", status.name)

        // send update request to API
        val response = accountService.getAccountEntityProfile().blockingGetOrNull()
        val currentProfile = response?.body()
        // The flags are the reverse of the mapping in SyncOnboardingDetails. NOT_DEFINED gives
        // need true and track false, DEDUCTED gives need false and track true, and DELETED gives
        // both false. A later sync therefore reads back the same status.
        if (currentProfile != null) {
            currentProfile.apply {
                needToShowDeductibleExpense = status == SubsDeductionStatus.NOT_DEFINED
                trackSubscriptionDeductions = status == SubsDeductionStatus.DEDUCTED
            }
        } else if (response?.code() != 404) {
            return@withContext Log.d("ASDLKJASDASD", "UpdateSubsDeductionStatus NULL")
        }
        // A failed fetch sends nothing, so the server keeps its appUsagePurpose and only the
        // local value changes. With no profile on the server (404) a new one is sent.
        val profile = currentProfile ?: AccountEntityProfile(
            appUsagePurpose = emptyList(),
            trackSubscriptionDeductions = status == SubsDeductionStatus.DEDUCTED,
            needToShowDeductibleExpense = status == SubsDeductionStatus.NOT_DEFINED
        )

        // The posted profile keeps every other field from the server, including appUsagePurpose.
        val s = accountService.postAccountEntityProfile(profile).blockingGetOrNull()
        Log.d("ASDLKJASDASD", "UpdateSubsDeductionStatus s: ${s?.isSuccessful}")
        Log.d("ASDLKJASDASD", "UpdateSubsDeductionStatus e: ${s?.errorBody()?.string()}")
    }
}
