/*
 * Turns the SSO auth state from CommonModule into the app's own auth state and publishes it as a
 * single live event. Each new SSO state is handled in a task that maps the session type to an
 * AppAuthState, preparing the accounting entity, creating a pending onboarding expense or signing
 * out along the way. A result is published only when it differs from the last one.
 */
package saldo.receiptscanner.app.domain.usecase.auth

import androidx.lifecycle.Observer

import com.braterel.core.extensions.blockingGetOrNull
import com.braterel.core.lifecycle.SingleLiveEvent

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import saldo.auth.entities.AuthSession
import saldo.auth.entities.AuthState
import saldo.auth.entities.CommonState
import saldo.auth.entities.PurchaseState
import saldo.auth.modules.CommonModule
import saldo.receiptscanner.app.data.entities.ExpenseStatus
import saldo.receiptscanner.app.data.entities.auth.AppAuthState
import saldo.receiptscanner.app.domain.interfaces.AccountRepository
import saldo.receiptscanner.app.domain.usecase.accounting_entities.PrepareSingleAccountingEntity
import saldo.receiptscanner.app.domain.usecase.expenses.CreateNewExpense
import saldo.receiptscanner.app.domain.usecase.expenses.SaveLocalExpense
import saldo.receiptscanner.app.domain.usecase.system.SendBroadcastAction

import timber.log.Timber

@Singleton
class AuthStateLiveData @Inject constructor(
    private val commonModule: CommonModule,
    private val prepareSingleAccountingEntity: PrepareSingleAccountingEntity,
    private val accountRepository: AccountRepository,
    private val createNewExpense: CreateNewExpense,
    private val saveLocalExpense: SaveLocalExpense,
    private val signOut: SignOut,
    private val sendBroadcastAction: SendBroadcastAction
) : SingleLiveEvent<AppAuthState>() {
    /**
     * Last SSO state handled; an equal incoming state is skipped before any work is done.
     */
    private var lastSsoAuthState: AuthState? = null
    /**
     * Last published app state; it drives isReady and stops identical values from being published
     * again.
     */
    private var lastAppAuthState: AppAuthState? = null

    /**
     * Blocks passed here are suspend lambdas, so they can call withContext, delay and the suspend
     * createOnboardingExpense.
     */
    private val taskChannel = TaskChannel2()

    val isReady: Boolean
        get() = lastAppAuthState != null

    private val commonStateObserver = Observer<CommonState> {
        // Common states without an auth state are dropped.
        val ssoAuthState = it.authState ?: return@Observer

        Timber.d("Receive ssoAuthState ${ssoAuthState.authSession}")
        taskChannel {
            if (lastSsoAuthState == ssoAuthState) return@taskChannel
            Timber.d("ssoAuthState Changed")
            lastSsoAuthState = ssoAuthState

            val finAppAuthState = when(ssoAuthState.authSession) {
                AuthSession.LOCAL,
                AuthSession.EXPIRED -> {
                    if (accountRepository.onboardingComplete) {
                        AppAuthState.Unauthorized
                    } else {
                        AppAuthState.NewUser
                    }
                }
                AuthSession.GOOGLE,
                AuthSession.APPLE,
                AuthSession.FACEBOOK,
                AuthSession.EMAIL -> {
                    // Blocks the task until the entity is prepared; anything but true, including
                    // null, counts as failure.
                    val prepareAccEntity = prepareSingleAccountingEntity().blockingGetOrNull()
                    if (prepareAccEntity == true) {
                        // A freshly created onboarding expense leads straight to Authorized, so
                        // Paywall is shown only to Free users without one.
                        if (createOnboardingExpense()) {
                            AppAuthState.Authorized
                        } else {
                            if (it.purchaseState == PurchaseState.Free) {
                                AppAuthState.Paywall
                            } else {
                                AppAuthState.Authorized
                            }
                        }
                    } else {
                        // When the entity cannot be prepared, the user is signed out, a login
                        // error is broadcast and the sign-out result is ignored.
                        signOut().blockingGetOrNull()
                        sendBroadcastAction("BroadcastActions.LOGIN_ERROR")
                        AppAuthState.Unauthorized
                    }
                }
            }
            if (lastAppAuthState == finAppAuthState) return@taskChannel
            Timber.d("finAppAuthState Changed (past $lastAppAuthState, new $finAppAuthState)")
            // A LiveData value must be set on the main thread.
            withContext(Dispatchers.Main) {
                value = finAppAuthState
            }
            // lastAppAuthState is written after the delay, so isReady stays false for about 50 ms
            // after the first value goes out.
            if (lastAppAuthState == null) {
                // Short delay before the first state is stored
                delay(50)
            }
            lastAppAuthState = finAppAuthState
        }
    }

    /**
     * Returns true only when an onboarding receipt is waiting: it is saved as a NEW local expense,
     * its id is stored and the file is cleared, so this happens once.
     */
    private suspend fun createOnboardingExpense(): Boolean {
        if (accountRepository.onboardingExpenseFile == null) return false
        val newExpense = createNewExpense()
        newExpense.receipt = accountRepository.onboardingExpenseFile
        newExpense.status = ExpenseStatus.NEW
        saveLocalExpense(newExpense)

        accountRepository.onboardingExpenseFile = null
        accountRepository.onboardingExpenseId = newExpense.id
        return true
    }

    /**
     * Common state is observed only while this live data has active observers.
     */
    override fun onActive() {
        super.onActive()
        commonModule.getCommonStateLiveData().observeForever(commonStateObserver)
    }

    override fun onInactive() {
        super.onInactive()
        commonModule.getCommonStateLiveData().removeObserver(commonStateObserver)
    }

    /**
     * Clears both caches, so the next common state is handled and published even if it equals the
     * previous one.
     */
    fun reset() {
        lastSsoAuthState = null
        lastAppAuthState = null
    }
}
