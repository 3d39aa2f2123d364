// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which needs Google's
// servers and a configured Firebase project: it keeps the app instance id on the device and writes
// each event and user property to the log. Only the members the app calls.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAnalytics private constructor(private val ctx: Context) {

    object Event {
        const val LOGIN = "login"
        const val SIGN_UP = "sign_up"
    }

    val appInstanceId: Task<String>
        get() {
            val prefs = ctx.getSharedPreferences("firebase_analytics_stand_in", Context.MODE_PRIVATE)
            val id = prefs.getString("app_instance_id", null)
                ?: UUID.randomUUID().toString().replace("-", "").also {
                    prefs.edit().putString("app_instance_id", it).apply()
                }
            return Tasks.forResult(id)
        }

    fun logEvent(name: String, params: Bundle?) {
        Log.d(TAG, "event $name ${params?.keySet()?.associateWith { params.get(it) } ?: emptyMap<String, Any?>()}")
    }

    fun setUserId(id: String?) = Log.d(TAG, "user id $id")

    fun setUserProperty(name: String, value: String?) = Log.d(TAG, "user property $name=$value")

    companion object {
        private const val TAG = "FirebaseAnalytics"
        @Volatile private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) {
                instance ?: FirebaseAnalytics(context.applicationContext).also { instance = it }
            }
    }
}
