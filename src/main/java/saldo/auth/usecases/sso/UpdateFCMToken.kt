/*
 * Sends the given push token to the SSO API together with the app source and device uid, but only
 * when a non-local session exists. The call suspends until the response arrives, and only its
 * success flag is logged.
 */
package saldo.auth.usecases.sso

import saldo.auth.AuthModuleCore
import saldo.auth.entities.AuthSession
import saldo.auth.modules.AuthModule
import saldo.auth.sso.ApiSsoService
import saldo.auth.sso.SsoServicesFactory
import saldo.auth.sso.entities.FcmToken

internal object UpdateFCMToken {

    private val apiSsoService: ApiSsoService by lazy { SsoServicesFactory.apiSsoService }

    suspend operator fun invoke(token: String) {
        val session = AuthModule.instance.authState?.authSession ?: AuthSession.LOCAL
        // A missing auth state also counts as LOCAL and skips the request.
        if (session == AuthSession.LOCAL) {
            AuthModuleCore.logInfo("UpdateFCMToken. User not authorized. Skip")
            return
        }
        val param = FcmToken(AuthModuleCore.appSource, GetDeviceUid(), token)
        val response = apiSsoService.refreshFCMToken(param)
        AuthModuleCore.logInfo("UpdateFCMToken. result is ${response.isSuccessful}")
    }

}
