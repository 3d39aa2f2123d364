// Stand-in for Firebase Cloud Messaging: no Firebase project or Play services here. It hands out one push
// token per process (a random id) through a completed Task, as the real getToken() does once it has one.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val currentToken = "stub-fcm-" + UUID.randomUUID()

    val token: Task<String>
        get() = Tasks.forResult(currentToken)

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
