/*
 * Fetches the SSO account when the auth session isn't LOCAL and passes the user to the optional
 * ssoUserHandler. It stores the user as JSON under sso_user and its id under sso_user_id, then
 * reports the outcome as a Boolean. GetLocalSSOUserProfile reads the sso_user entry back.
 */
package saldo.auth.usecases.sso

import io.reactivex.Single
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import saldo.auth.AuthModuleCore
import saldo.auth.data.LocalStorage
import saldo.auth.data.StorageFactory
import saldo.auth.entities.AuthSession
import saldo.auth.modules.AuthModule
import saldo.auth.sso.ApiSsoService
import saldo.auth.sso.SsoServicesFactory
import saldo.auth.sso.entities.SSOUser
import timber.log.Timber
import kotlin.reflect.typeOf

/**
 * Fetch SSO account data
 */
object FetchSSOAccount {

    private val apiSsoService: ApiSsoService by lazy { SsoServicesFactory.apiSsoService }
    private val localStorage: LocalStorage by lazy { StorageFactory.localStorage }

    operator fun invoke(): Single<Boolean> {

        return if (AuthModule.instance.authState?.authSession ?: AuthSession.LOCAL != AuthSession.LOCAL) {

            apiSsoService.getSSOAccount()
                .map {

                    var success = false

                    // A non-successful HTTP response returns false without logging or touching
                    // storage; only thrown errors reach onErrorReturn.
                    if (it.isSuccessful) {

                        val user = it.body()

                        // The handler runs before anything is stored, and it is skipped when the
                        // body is null.
                        user?.let { ssoUser -> AuthModuleCore.ssoUserHandler?.invoke(ssoUser) }

                        AuthModuleCore.logInfo("FetchSSOAccount success.")

                        AuthModuleCore.logDebug("FetchSSOAccount user $user.")

                        // save locally
                        try {
                            // A serialization or storage failure here is only logged through
                            // Timber, and the result stays true.
                            val serialized = Json.encodeToString(Json.serializersModule.serializer(typeOf<SSOUser?>()), user)
                            val editor = localStorage.prefs.edit()
                            editor.putString("sso_user", serialized)
                            editor.commit()
                        } catch (e: Exception) {
                            Timber.e("putObject error: $e")
                        }
                        // extract user_id
                        localStorage.putLong(key = "sso_user_id", value = user?.id ?: -1L)

                        success = true
                    }

                    // A successful response with a null body still counts as success, with
                    // sso_user_id set to -1.
                    success
                }
                .onErrorReturn {

                    AuthModuleCore.logError(it, "Unable to FetchSSOAccount.")

                    false
                }

        } else {

            AuthModuleCore.logInfo("FetchSSOAccount. User not authorized. Skip")

            Single.just(true)
        }
    }

}
