// Stand-in for the Intercom Android SDK (support chat): no Intercom service can be reached here. It keeps the
// user that the app logs in and the attributes it sends, reports success to the callbacks, and shows nothing
// (present() only records the space asked for). Only the members saldo.auth calls.
package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration

class Intercom private constructor() {
    enum class Visibility { GONE, VISIBLE }

    var loggedInUserId: String? = null
        private set
    var userAttributes: UserAttributes? = null
        private set
    var presentedSpace: IntercomSpace? = null
        private set
    var launcherVisibility: Visibility = Visibility.VISIBLE
        private set
    var inAppMessageVisibility: Visibility = Visibility.VISIBLE
        private set
    var bottomPadding: Int = 0
        private set
    /**
     * This stays at 0, unlike the real SDK, which reports the user's unread conversations.
     */
    val unreadConversationCount: Int = 0
    private val listeners = mutableSetOf<UnreadConversationCountListener>()

    fun present(space: IntercomSpace) {
        presentedSpace = space
    }

    /**
     * This succeeds at once with no server check, whereas the real SDK can answer through
     * onFailure.
     */
    fun loginIdentifiedUser(registration: Registration, callback: IntercomStatusCallback) {
        loggedInUserId = registration.userId
        userAttributes = registration.userAttributes
        callback.onSuccess()
    }

    fun updateUser(attributes: UserAttributes, callback: IntercomStatusCallback) {
        if (loggedInUserId == null) {
            callback.onFailure(IntercomError(0, "No user is logged in"))
            return
        }
        userAttributes = attributes
        callback.onSuccess()
    }

    fun logout() {
        loggedInUserId = null
        userAttributes = null
    }

    fun addUnreadConversationCountListener(listener: UnreadConversationCountListener) {
        listeners += listener
        listener.onCountUpdate(unreadConversationCount)
    }

    fun removeUnreadConversationCountListener(listener: UnreadConversationCountListener) {
        listeners -= listener
    }

    fun setLauncherVisibility(visibility: Visibility) {
        launcherVisibility = visibility
    }

    fun setInAppMessageVisibility(visibility: Visibility) {
        inAppMessageVisibility = visibility
    }

    fun setBottomPadding(padding: Int) {
        bottomPadding = padding
    }

    companion object {
        private var client: Intercom? = null
        var logLevel: Int = 0
            private set

        /**
         * The apiKey and appId are ignored here, while the real SDK needs them to reach the
         * Intercom workspace.
         */
        @JvmStatic
        fun initialize(app: Application, apiKey: String, appId: String) {
            if (client == null) client = Intercom()
        }

        @JvmStatic
        fun setLogLevel(level: Int) {
            logLevel = level
        }

        @JvmStatic
        fun client(): Intercom = client ?: throw IllegalStateException("Intercom.initialize was not called")
    }
}
