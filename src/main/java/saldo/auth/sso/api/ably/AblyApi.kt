/*
 * Requests Ably token details from the server, passing the controller's Retrofit response through
 * the inherited wrap().
 */
package saldo.auth.sso.api.ably

import io.ably.lib.rest.Auth
import io.reactivex.Single
import saldo.auth.sso.api.SaldoApi
import saldo.auth.sso.entities.ably.AuthRequest

class AblyApi(
    private val controller: AblyController
) : SaldoApi() {

    fun auth(req: AuthRequest): Single<Auth.TokenDetails> {
        return controller.auth(req).wrap()
    }

}
