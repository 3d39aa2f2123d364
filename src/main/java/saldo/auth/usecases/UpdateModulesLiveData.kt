/*
 * Recomputes the auth and purchase states from local storage and the purchases database, combines
 * them, and publishes the results through the shared AuthModuleCore maps. Each update builds a new
 * value and compares it with the one stored under its key in AuthModuleCore.values. Only when the
 * two differ does it post the new value to a MutableLiveData, created on first use in
 * AuthModuleCore.liveDatas, and store it back. updateCommonState reads the other two stored
 * values, so it reflects whatever updateAuthState and updatePurchaseState last stored, and it gets
 * nulls before they have run.
 */
package saldo.auth.usecases

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import saldo.auth.AuthModuleCore
import saldo.auth.data.LocalStorage
import saldo.auth.data.StorageFactory
import saldo.auth.data.db.PurchasesDao
import saldo.auth.entities.Account
import saldo.auth.entities.AuthSession
import saldo.auth.entities.AuthState
import saldo.auth.entities.CommonState
import saldo.auth.entities.ConfirmationCode
import saldo.auth.entities.PurchaseState
import saldo.auth.sso.entities.SSOUser
import saldo.auth.usecases.sso.IsConfirmationCodeRequested

import timber.log.Timber

object UpdateModulesLiveData {
    /**
     * Storage and DAO are resolved lazily, on first use.
     */
    private val localStorage: LocalStorage by lazy { StorageFactory.localStorage }
    internal val purchaseDao: PurchasesDao by lazy { StorageFactory.database.purchasesDao() }

    fun updateAuthState() {
        AuthModuleCore.logInfo("AuthModule: updateAuthState started")
        // A missing or unparsable sso_user entry both give a null user, so the account email
        // becomes null instead of the update failing.
        val user: SSOUser? = localStorage.prefs.getString("sso_user", null)?.let {
            try {
                Json.decodeFromString<SSOUser>(it)
            } catch (e: Exception) {
                Timber.e("getObject error: $e")
                null
            }
        }
        val ssoAuthEmail = localStorage.getString("sso_auth_email", null)
        val ssoAuthSession = localStorage.getString("sso_auth_session", "")
        // A missing session falls back to AuthSession.LOCAL through toProvider.
        AuthModuleCore.logInfo("AuthModule: updateAuthState. SSO session $ssoAuthSession")
        val newValue: AuthState = AuthState(
            authSession = ssoAuthSession.toProvider(),
            account = Account(user?.email),
            confirmationCode = ssoAuthEmail?.let {
                // A confirmation code exists only when an SSO auth email is stored.
                ConfirmationCode(it, IsConfirmationCodeRequested())
            }
        )

        val oldValue = AuthModuleCore.values["auth_state_value"]
        // Compared with equals, so an unchanged state posts nothing and observers are not notified
        // again.
        when (newValue) {
            oldValue -> Unit

            else -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = AuthModuleCore.liveDatas.getOrPut("auth_state_value") {
                    MutableLiveData<Any?>()
                } as MutableLiveData<Any?>
                // postValue lets this run off the main thread, and observers receive the value
                // later on the main thread.
                liveData.postValue(newValue)
                // Stored after posting so that the next call compares against this value.
                AuthModuleCore.values["auth_state_value"] = newValue
            }
        }

        AuthModuleCore.logInfo("AuthModule: updateAuthState done")
    }

    suspend fun updatePurchaseState() {
        AuthModuleCore.logInfo("AuthModule: updatePurchases")
        // The DAO query runs on the IO dispatcher.
        val purchases = withContext(Dispatchers.IO) { purchaseDao.getAllPurchases() }
        val user = localStorage.prefs.getString("sso_user", null)?.let {
            try {
                Json.decodeFromString<SSOUser>(it)
            } catch (e: Exception) {
                Timber.e("getObject error: $e")
                null
            }
        }

        // Cloud wins over local purchases: a user whose entitlement names the module also lists
        // gets Cloud even with on-device purchases, and one with a non-matching entitlement and
        // one purchase gets OnDevice.
        val newValue: PurchaseState = when {
            user
                ?.entitlements
                ?.any { entitlement -> AuthModuleCore.entitlements.contains(entitlement.name) } == true
            -> PurchaseState.Cloud

            purchases.isNotEmpty() -> PurchaseState.OnDevice
            else -> PurchaseState.Free
        }

        val oldValue = AuthModuleCore.values["purchase_state_value"]

        when (newValue) {
            oldValue -> Unit

            else -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = AuthModuleCore.liveDatas.getOrPut("purchase_state_value") {
                    MutableLiveData<Any?>()
                } as MutableLiveData<Any?>
                liveData.postValue(newValue)
                AuthModuleCore.values["purchase_state_value"] = newValue
            }
        }

        AuthModuleCore.logInfo("AuthModule: updatePurchaseState done. $newValue")
    }

    fun updateCommonState() {
        // Absent keys cast to null, so CommonState can carry null parts.
        val authState = AuthModuleCore.values["auth_state_value"] as AuthState?
        val purchaseState = AuthModuleCore.values["purchase_state_value"] as PurchaseState?

        val newValue = CommonState(authState = authState, purchaseState = purchaseState)
        val oldValue = AuthModuleCore.values["common_state_value"]

        if (newValue != oldValue) {
            @Suppress("UNCHECKED_CAST")
            val liveData = AuthModuleCore.liveDatas.getOrPut("common_state_value") {
                MutableLiveData<Any?>()
            } as MutableLiveData<Any?>
            liveData.postValue(newValue)
            AuthModuleCore.values["common_state_value"] = newValue
        }
    }

    /**
     * valueOf throws for null or unknown names, and runCatching turns that into LOCAL.
     */
    private fun String?.toProvider(): AuthSession = runCatching {
        AuthSession.valueOf(this ?: "")
    }.getOrDefault(AuthSession.LOCAL)
}
