/*
 * Sends debug-level and higher Timber messages to the Crashlytics log, each stamped with the
 * current time and the tag. Any failure while logging is swallowed.
 */
package saldo.receiptscanner.app.utils

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.joda.time.LocalDateTime

import timber.log.Timber

class FirebaseTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        try {
            // Only VERBOSE messages fall below DEBUG and are dropped.
            if (priority < Log.DEBUG) {
                return
            }
            // Each line starts with day-month-year and 24-hour time, then the tag; a null tag
            // prints as "null".
            FirebaseCrashlytics.getInstance()
                .log("${LocalDateTime.now().toString("dd-MM-yyyy HH:mm:ss")}: $tag: $message")

        } catch (throwable: Throwable) {
            // nothing to log its logging tree
        }
    }
}
