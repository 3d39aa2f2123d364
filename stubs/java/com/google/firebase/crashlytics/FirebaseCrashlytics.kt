// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which needs a
// configured Firebase project and Google's servers: log lines and recorded exceptions go to the
// device log instead of a crash report. Only the members the app calls.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        Log.e(TAG, "recorded exception", throwable)
    }

    companion object {
        private const val TAG = "Crashlytics"
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
