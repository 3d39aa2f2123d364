/*
 * Requests account deletion by emailing support rather than deleting data directly. It fetches the
 * SSO user profile and builds a subject naming the app source and the user's email, plus a body
 * with the customer id and user id. It then sends that message through the support email API, all
 * as one Completable.
 */
package saldo.receiptscanner.app.domain.usecase.account

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Completable

import javax.inject.Inject

import saldo.auth.entities.api.req.SupportEmailRequest
import saldo.auth.modules.AuthModule
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.network.api.support_email.SupportEmailApi

class DeleteAccount @Inject constructor(
    @ApplicationContext private val ctx: Context,
    private val supportEmailApi: SupportEmailApi,
    private val authModule: AuthModule,
) {
    operator fun invoke(): Completable {
        // If the profile lookup errors, the chain errors before flatMapCompletable and no email is
        // sent.
        return authModule.getSSOUserProfile().map {
            val subject =
                "[${ctx.getString(R.string.sso_app_source)}] Data Deletion Request for user: ${it.email}"
            val message = "CustomerId: ${it.customerId}, id: ${it.id}"
            SupportEmailRequest(subject, message)
        }.flatMapCompletable {
            supportEmailApi.sendSupportEmail(it)
        }
    }
}
