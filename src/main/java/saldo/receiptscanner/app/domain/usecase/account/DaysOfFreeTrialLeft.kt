/*
 * Computes how many whole days of a three-day free trial remain, counted from a stored sign-up
 * timestamp. The first call seeds that timestamp from the SSO user's createdAt, read from the JSON
 * saved under sso_user, or from the current time if that value is unavailable. Later calls reuse
 * the stored value.
 */
package saldo.receiptscanner.app.domain.usecase.account

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject
import kotlinx.serialization.StringFormat
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import saldo.auth.data.LocalStorage
import saldo.auth.sso.entities.SSOUser
import saldo.receiptscanner.app.data.db.LocalStorageRS
import timber.log.Timber
import kotlin.math.max

class  DaysOfFreeTrialLeft @Inject constructor(
    private val localStorage: LocalStorageRS,
    @ApplicationContext private val context: Context
) {
    operator fun invoke(): Int {
        val nowTimeStamp = Calendar.getInstance().timeInMillis
        // First run: take the SSO registration time if known, otherwise now
        if (!localStorage.hasKey(SIGN_UP_TIMESTAMP)) {
            localStorage.putLong(
                SIGN_UP_TIMESTAMP,
                ssoUserRegistrationTimestamp().takeIf { it > 0 } ?: nowTimeStamp
            )
        }

        val signUpTimeStamp = localStorage.getLong(SIGN_UP_TIMESTAMP, nowTimeStamp)
        val registeredAgoInMillis = nowTimeStamp - signUpTimeStamp
        // Integer division truncates, so 2.9 elapsed days count as 2, which leaves 1 day.
        val registeredAgoInDays = registeredAgoInMillis / (1000 * 60 * 60 * 24)

        // Clamped so that a sign-up more than three days ago yields 0, not a negative count.
        return max(0, DAYS_OF_FREE_USAGE - registeredAgoInDays.toInt())
    }

    private fun ssoUserRegistrationTimestamp() : Long {
        val prefs = LocalStorage.instance(context).prefs
        var user: SSOUser? = null
        val json = prefs.getString("sso_user", null)
        if (json != null) {
            try {
                val format: StringFormat = Json
                user = format.decodeFromString<SSOUser>(json)
            } catch (e: Exception) {
                Timber.e("getObject error: $e")
            }
        }
        // Missing or unparsable JSON yields 0, which the takeIf check in invoke replaces with the
        // current time.
        return user?.createdAt ?: 0L
    }

    companion object {
        private const val DAYS_OF_FREE_USAGE = 3
        private const val SIGN_UP_TIMESTAMP = "SIGN_UP_TIMESTAMP"
    }
}
