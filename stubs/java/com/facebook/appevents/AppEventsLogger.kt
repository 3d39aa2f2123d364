// Stand-in for the Facebook SDK's app events (com.facebook.android:facebook-core), which needs a
// Facebook app id and Facebook's servers: events and user data go to the device log. Only the
// members the app calls.
package com.facebook.appevents

import android.content.Context
import android.util.Log

class AppEventsLogger private constructor() {

    fun logEvent(eventName: String) {
        Log.d(TAG, "event $eventName")
    }

    companion object {
        private const val TAG = "AppEventsLogger"

        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger()

        @JvmStatic
        fun setUserData(
            email: String?,
            firstName: String?,
            lastName: String?,
            phone: String?,
            dateOfBirth: String?,
            gender: String?,
            city: String?,
            state: String?,
            zip: String?,
            country: String?
        ) {
            Log.d(TAG, "user data set" + if (email.isNullOrEmpty()) "" else " (e-mail given)")
        }
    }
}
