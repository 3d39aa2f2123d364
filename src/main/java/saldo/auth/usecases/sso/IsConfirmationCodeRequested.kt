package saldo.auth.usecases.sso

import org.joda.time.LocalDateTime
import org.joda.time.Minutes
import saldo.auth.data.LocalStorage
import saldo.auth.data.StorageFactory

/**
 * Check confirmation code
 * Check does user request new confirmation code and confirmation code still not expired (30 min)
 */
object IsConfirmationCodeRequested {

    private val localStorage: LocalStorage by lazy { StorageFactory.localStorage }

    operator fun invoke(): Boolean {

        val requestTime = localStorage.getLocalDateTime(key = "sso_confirm_code_request_time")

        requestTime?.let { time ->

            val minutes = Minutes.minutesBetween(time, LocalDateTime.now()).minutes

            // Minutes are truncated, so 29 minutes 59 seconds still counts as 29; a future time
            // gives a negative value and passes.
            return minutes < 30
        }

        // No stored request time means no code is pending.
        return false
    }
}
