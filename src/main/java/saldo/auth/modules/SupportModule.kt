/*
 * Wraps the Intercom support client. It logs the user in, either anonymously or from an SSOUser,
 * pushes profile attributes, opens the messenger screens and publishes the unread conversation
 * count as LiveData. loginAsUser logs out before every login. After a successful login,
 * loginPostAction seeds the count, registers the count listener and sets launcher and in-app
 * message visibility. logoutAndLoginAsAnonymous removes the listener, resets the count to 0 and
 * then logs in anonymously. Attributes combine SSOUser fields with AuthModuleCore.businessDomain
 * and the purchase state read from PurchaseModule.
 */
package saldo.auth.modules

import androidx.lifecycle.MutableLiveData

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomSpace
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UnreadConversationCountListener
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

import saldo.auth.AuthModuleCore
import saldo.auth.AuthModuleCore.logDebug
import saldo.auth.AuthModuleCore.logError
import saldo.auth.entities.PurchaseState
import saldo.auth.sso.entities.SSOUser
import saldo.auth.usecases.support.GetSupportUserId

/**
 * Модуль поддержки
 */
@Deprecated("Use SaldoCommon")
class SupportModule private constructor() {

    /**
     * Starts at 0 and is set back to 0 on logout. Updates go through postValue so that calls from
     * background threads still reach observers on the main thread.
     */
    val unreadConversationCount = MutableLiveData(0)

    /**
     * Added only after a successful login and removed in logoutPostAction, so counts are forwarded
     * only between those two points.
     */
    private val unreadConversationCountListener = object : UnreadConversationCountListener {
        override fun onCountUpdate(count: Int) {
            logDebug("Support module: UnreadConversationCountListener $count")
            unreadConversationCount.postValue(count)
        }
    }

    fun openChats() {
        logDebug("Support module: openChats")
        Intercom.client().present(IntercomSpace.Messages)
    }

    fun openHome() {
        logDebug("Support module: openChats")
        Intercom.client().present(IntercomSpace.Home)
    }


    internal fun loginAsAnonymous() {
        // With null, the Intercom id comes from GetSupportUserId(null), and the attributes carry
        // no SSO fields, email or name.
        loginAsUser(null)
    }


    internal fun loginAsUser(ssoUser: SSOUser?) {
        // Logging out first drops any previous Intercom identity before the new registration is
        // sent.
        Intercom.client().logout()
        logDebug("Support module: Start login. SSOUser: ${ssoUser?.customerUid}")
        val intercomUserId = GetSupportUserId.invoke(ssoUser)
        logDebug("Support module: intercomUserId $intercomUserId")
        val intercomRegistration = Registration.create()
            .withUserId(intercomUserId)
            .withUserAttributes(prepareUserAttributes(ssoUser))

        val client = Intercom.client()
        client.loginIdentifiedUser(intercomRegistration, object : IntercomStatusCallback {
            override fun onSuccess() {
                logDebug("Support module: loginAsUser success")
                // Post-login setup runs only on success. On failure only an error is logged, the
                // listener stays unregistered and the count keeps its last value.
                loginPostAction()
            }

            override fun onFailure(intercomError: IntercomError) {
                logError(
                    null,
                    "Support module: loginAsUser error: ${intercomError.errorCode}, ${intercomError.errorMessage}"
                )
            }
        })
    }


    internal fun updateUser(ssoUser: SSOUser) {
        logDebug("Support module: updateUser")
        Intercom.client().updateUser(prepareUserAttributes(ssoUser),
            object : IntercomStatusCallback {
                override fun onSuccess() {
                    logDebug("Support module: updateUser success")
                }

                override fun onFailure(intercomError: IntercomError) {
                    logError(
                        null,
                        "Support module: updateUser error: ${intercomError.errorCode}, ${intercomError.errorMessage}"
                    )
                }
            })
    }

    internal fun logoutAndLoginAsAnonymous() {
        logDebug("Support module: logout success")
        Intercom.client().logout()
        // Runs before the anonymous login so the old listener is removed and the count reset.
        // loginAsUser then calls logout once more.
        logoutPostAction()
        loginAsAnonymous()
    }

    private fun prepareUserAttributes(ssoUser: SSOUser?): UserAttributes {
        logDebug("Support module: prepareUserAttributes")

        val purchaseModule = PurchaseModule.instance
        val purchaseState = purchaseModule.getPurchaseState()

        val customAttributes = mutableMapOf<String, Any?>()
        customAttributes["businessDomain"] = AuthModuleCore.businessDomain
        customAttributes["purchaseState"] =
            if (purchaseState == null || purchaseState == PurchaseState.Free) "free" else "paid"
        // Without a user the SSO keys are left out entirely rather than set to null, while email
        // and name below are passed as null.
        if (ssoUser != null) {
            customAttributes["ssoUserId"] = ssoUser.id
            customAttributes["customerId"] = ssoUser.customerId
            customAttributes["customerUid"] = ssoUser.customerUid
        }

        val intercomUserAttributes = UserAttributes.Builder()
            .withEmail(ssoUser?.email)
            .withName(ssoUser?.name)
            .withCustomAttributes(customAttributes)
            .build()
        logDebug("Support module: attributes is $intercomUserAttributes")

        return intercomUserAttributes
    }

    private fun loginPostAction() {
        logDebug("Support module: loginPostAction")
        // Reading the count once here gives the LiveData a value before the listener reports any
        // update.
        val unreadCount = Intercom.client().unreadConversationCount
        unreadConversationCount.postValue(unreadCount)
        Intercom.client().addUnreadConversationCountListener(unreadConversationCountListener)
        // Intercom's own launcher is hidden, so the messenger is opened through openChats or
        // openHome. In-app messages stay visible.
        Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.VISIBLE)
    }

    private fun logoutPostAction() {
        logDebug("Support module: logoutPostAction")
        Intercom.client().removeUnreadConversationCountListener(unreadConversationCountListener)
        unreadConversationCount.postValue(0)
    }

    fun setBottomPadding(dpAmount: Int) {
        Intercom.client().setBottomPadding(dpAmount)
    }

    companion object {
        private val instance = SupportModule()

        fun getInstance(): SupportModule {
            return instance
        }
    }
}
