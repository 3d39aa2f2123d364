// Stand-in for the Intercom SDK's user registration: see io/intercom/android/sdk/Intercom.kt.
package io.intercom.android.sdk.identity

import io.intercom.android.sdk.UserAttributes

class Registration private constructor() {
    var userId: String? = null
        private set
    var userAttributes: UserAttributes? = null
        private set

    /**
     * The SDK's Registration also has withEmail, which this one lacks.
     */
    fun withUserId(userId: String) = apply { this.userId = userId }
    fun withUserAttributes(attributes: UserAttributes) = apply { userAttributes = attributes }

    companion object {
        @JvmStatic
        fun create() = Registration()
    }
}
