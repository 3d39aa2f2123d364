// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, which needs Google Play services and
// Google's servers): the client's sign-in intent carries an ID token for this device's stand-in account, and the
// result intent handed back to the screen is read into a GoogleSignInAccount. Only the members the app calls.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

object GoogleSignIn {
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    const val EXTRA_ID_TOKEN = "idToken"
    const val EXTRA_EMAIL = "email"

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(activity.applicationContext, options)

    /** The account from the sign-in result; fails when the result carries no ID token (cancelled). */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val token = data?.getStringExtra(EXTRA_ID_TOKEN)
            ?: return Tasks.forException(IllegalStateException("Google sign-in was cancelled"))
        return Tasks.forResult(GoogleSignInAccount(token, data.getStringExtra(EXTRA_EMAIL)))
    }
}

class GoogleSignInClient internal constructor(private val context: Context, private val options: GoogleSignInOptions) {
    private val prefs get() = context.getSharedPreferences("google_sign_in_stand_in", Context.MODE_PRIVATE)

    /** The device's stand-in account: one random identity per install, as the token's subject. */
    val signInIntent: Intent
        get() {
            val subject = prefs.getString("subject", null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString("subject", it).apply() }
            return Intent(GoogleSignIn.ACTION_SIGN_IN)
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "${options.serverClientId}:$subject")
        }

    fun signOut(): Task<Void> = Tasks.forResult(null)
}

class GoogleSignInAccount(val idToken: String?, val email: String?)

class GoogleSignInOptions private constructor(val serverClientId: String?, val requestEmail: Boolean) {
    class Builder(@Suppress("UNUSED_PARAMETER") from: GoogleSignInOptions) {
        private var serverClientId: String? = null
        private var email = false
        fun requestIdToken(serverClientId: String) = apply { this.serverClientId = serverClientId }
        fun requestEmail() = apply { email = true }
        fun build() = GoogleSignInOptions(serverClientId, email)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}
