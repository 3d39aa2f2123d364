/*
 * Logs the support service in as the current SSO user, or as anonymous when fetching the profile
 * fails; the Single emits true either way.
 */
package saldo.auth.usecases.support

import io.reactivex.Single

import saldo.auth.modules.AuthModule
import saldo.auth.modules.SupportModule

internal object AuthorizeSupportService {

    private val supportModule by lazy {
        SupportModule.getInstance()
    }

    operator fun invoke(): Single<Boolean> {
        return AuthModule.instance.getSSOUserProfile()
            .map {
                supportModule.loginAsUser(it)
                true
            }
            .onErrorReturn {
                supportModule.loginAsAnonymous()
                true
            }
    }

}
