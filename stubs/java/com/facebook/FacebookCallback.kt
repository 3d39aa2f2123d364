// Stand-in for the Facebook Login SDK (com.facebook.android:facebook-login, which needs a Facebook app id and
// Facebook's servers): the callback types, the callback manager that hands activity results to the registered
// callback, and the login manager (com/facebook/login). Only the members the app calls.
package com.facebook

import android.content.Intent

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

open class FacebookException(message: String? = null) : RuntimeException(message)

class AccessToken(val token: String)

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = com.facebook.login.LoginManager.CallbackManagerImpl()
    }
}
