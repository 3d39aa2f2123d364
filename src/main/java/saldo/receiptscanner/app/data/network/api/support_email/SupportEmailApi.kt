/*
 * Sends a support email request through SupportEmailController and passes the result to the
 * inherited wrap, giving an RxJava Completable that carries no value.
 */
package saldo.receiptscanner.app.data.network.api.support_email

import dagger.Lazy
import io.reactivex.Completable
import javax.inject.Inject
import saldo.auth.api.controllers.SupportEmailController
import saldo.auth.entities.api.req.SupportEmailRequest
import saldo.auth.sso.api.SaldoApi

class SupportEmailApi @Inject constructor(
    private val controller: Lazy<SupportEmailController>,
) : SaldoApi() {
    fun sendSupportEmail(req: SupportEmailRequest): Completable {
        return wrap(controller.get().sendSupportEmail(req))
    }
}
