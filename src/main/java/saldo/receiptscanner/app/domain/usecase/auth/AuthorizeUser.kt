/*
 * Signs a user in with one of three providers and reports progress as a stream of AuthStep values.
 * The provider call is chained to GetAuthState on IO threads. Its account state or error is pushed
 * into a ReplayProcessor that is returned at once, with AuthProcess already queued. Every outcome
 * sends a sign_in_result analytics event. A state other than UNAUTHORIZED also sets Facebook user
 * data and logs a registration event once, guarded by a flag in secured storage. It then sends a
 * sign-up or sign-in success event, depending on a flag in auth local storage.
 */
package saldo.receiptscanner.app.domain.usecase.auth

import android.content.Context
import com.facebook.appevents.AppEventsLogger
import com.facebook.stetho.server.PeerAuthorizationException
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import io.reactivex.processors.ReplayProcessor
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import saldo.auth.local.data.LocalStorage
import saldo.auth.modules.AuthModule
import saldo.auth.sso.entities.auth.AuthResult
import saldo.receiptscanner.app.data.db.LocalStorageRS
import saldo.receiptscanner.app.data.entities.auth.AccountState
import saldo.receiptscanner.app.data.entities.auth.AuthStep
import saldo.receiptscanner.app.domain.interfaces.SecuredStorage
import saldo.receiptscanner.app.ui.MainActivity
import saldo.receiptscanner.app.utils.logException
import timber.log.Timber

class AuthorizeUser @Inject constructor(
    private val analyticsCore: AnalyticsCore,
    private val authModule: AuthModule,
    private val getAuthState: GetAuthState,
    private val securedStorage: SecuredStorage,
    private val localStorageRS: LocalStorageRS,
    @ApplicationContext private val context: Context,
) {
    /**
     * The returned processor never completes and replays every step, AuthProcess included, to
     * each subscriber, whenever it subscribes.
     * An unknown provider throws here, after the flag is set; an "email" token that is not a
     * number throws NumberFormatException.
     */
    operator fun invoke(provider: String, token: String): Flowable<AuthStep> {
        // use default page on sign out if user explicitly logged in again
        localStorageRS.putBoolean("SHOW_DEFAULT_AUTH_PAGE_ON_SIGN_OUT", true)
        val subject = ReplayProcessor.create<AuthStep>()
        subject.onNext(AuthStep.AuthProcess)
        val authResult = when (provider) {
            "google" -> authModule.authWithGoogle(token)
            "email" -> authModule.authWithConfirmationCode(token.toLong())
            "facebook" -> authModule.authWithFacebook(token)
            else -> throw RuntimeException("Unsupported provider $provider")
        }
        authResult
            .flatMap {
                // Any result other than AuthResult.Success is turned into an error. It reaches the
                // error handler and yields AuthStep.Error, not Finish(UNAUTHORIZED).
                if (it == AuthResult.Success) getAuthState.invoke()
                else throw PeerAuthorizationException("User not authorized")
            }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                Timber.i("authState: ${it.name}")
                // Only UNAUTHORIZED counts as failure, so every other account state gets the
                // success analytics flag and the first-sign-in path.
                val isSuccess: Boolean = it != AccountState.UNAUTHORIZED
                analyticsCore.sendEvent("sign_in_result") {
                    put("sign_in_type", provider)
                    put("success", isSuccess)
                    put("place", "onboarding")
                }
                if (isSuccess) {
                    sendFirstSignInSuccessEvent(provider)
                }
                // Steps are emitted with onNext only and the processor is never completed, so
                // subscribers see Finish or Error as the last item and not as a terminal signal.
                subject.onNext(AuthStep.Finish(it))
            }, {
                // Errors from the provider call, from the Success check and from getAuthState all
                // end here, and each is logged and reported as a failed sign-in.
                logException(it)
                analyticsCore.sendEvent("sign_in_result") {
                    put("sign_in_type", provider)
                    put("success", false)
                    put("place", "onboarding")
                }
                subject.onNext(AuthStep.Error(it))
            })
        return subject
    }

    private fun sendFirstSignInSuccessEvent(provider: String) {
        // [FB][Log Event] complete registration
        val email =
            try {
                // If the stored email cannot be read, it falls back to an empty string so the
                // Facebook user data call still runs.
                LocalStorage.instance(context)
                    .getString(
                        "sso_auth_email",
                        ""
                    )
            } catch (ex: Exception) {
                ""
            }
        // Only the first, email, argument is filled in; all other user data fields are passed as
        // null.
        AppEventsLogger.setUserData(
            email,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
        // Once the flag is true the registration event is not logged again. The flag is set even
        // when facebookLogger is null and nothing was logged.
        if (!securedStorage.getBoolean("is_sign_in_successful_sent", false)) {
            MainActivity.facebookLogger?.logEvent("fb_mobile_complete_registration")
            securedStorage.putBoolean("is_sign_in_successful_sent", true)
        }
        handleEvent(provider)
    }

    private fun handleEvent(provider: String) {
        val ls = LocalStorage(context)
        // sso_is_new chooses between a sign-up event, which carries the email (empty if none is
        // stored), and a plain sign-in event.
        if (ls.getBoolean("sso_is_new", false)) {
            val email = ls.getString("sso_auth_email", "")
            analyticsCore.sendEvent("sign_up_successful") {
                put("sign_up_type", provider)
                put("em", email)
            }
        } else {
            analyticsCore.sendEvent("sign_in_successful") {
                put("sign_in_type", provider)
            }
        }
    }
}
