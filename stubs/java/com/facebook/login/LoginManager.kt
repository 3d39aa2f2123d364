// Stand-in for the Facebook Login SDK's LoginManager (see com/facebook/FacebookCallback.kt): logIn starts a
// login intent carrying an access token for this device's stand-in account; its result goes through the
// callback manager to the registered callback. Only the members the app calls.
package com.facebook.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import java.util.UUID

class LoginResult(val accessToken: AccessToken, val recentlyGrantedPermissions: Set<String>)

class LoginManager private constructor() {
    internal class CallbackManagerImpl : CallbackManager {
        var callback: FacebookCallback<LoginResult>? = null
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
            if (requestCode != REQUEST_CODE) return false
            val callback = callback ?: return true
            val token = data?.getStringExtra(EXTRA_ACCESS_TOKEN)
            when {
                resultCode == Activity.RESULT_CANCELED -> callback.onCancel()
                token == null -> callback.onError(FacebookException("No access token in the login result"))
                else -> callback.onSuccess(LoginResult(AccessToken(token), data.getStringArrayListExtra(EXTRA_PERMISSIONS).orEmpty().toSet()))
            }
            return true
        }
    }

    private var loggedIn: String? = null

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        (callbackManager as CallbackManagerImpl).callback = callback
    }

    /** Starts the login for the device's stand-in account (one random identity per install). */
    fun logIn(fragment: Fragment, permissions: Collection<String>) {
        val prefs = fragment.requireContext().getSharedPreferences("facebook_login_stand_in", Context.MODE_PRIVATE)
        val subject = prefs.getString("subject", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("subject", it).apply() }
        loggedIn = subject
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(
            Intent(ACTION_LOGIN).putExtra(EXTRA_ACCESS_TOKEN, subject)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, ArrayList(permissions)),
            REQUEST_CODE
        )
    }

    fun logOut() {
        loggedIn = null
    }

    companion object {
        const val ACTION_LOGIN = "com.facebook.LOGIN"
        const val EXTRA_ACCESS_TOKEN = "access_token"
        const val EXTRA_PERMISSIONS = "permissions"
        const val REQUEST_CODE = 64206

        private val shared by lazy { LoginManager() }

        @JvmStatic
        fun getInstance(): LoginManager = shared
    }
}
