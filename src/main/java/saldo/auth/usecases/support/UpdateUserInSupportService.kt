/*
 * Pushes the current SSO user profile to the support service and emits true, or false if the fetch
 * or the update throws.
 */
package saldo.auth.usecases.support

import io.reactivex.Single

import saldo.auth.modules.AuthModule
import saldo.auth.modules.SupportModule

internal object UpdateUserInSupportService {

    private val supportModule by lazy {
        SupportModule.getInstance()
    }

    operator fun invoke(): Single<Boolean> {
        return AuthModule.instance.getSSOUserProfile()
            .map {
                supportModule.updateUser(it)
                true
            }
            .onErrorReturnItem(false)
    }

}
