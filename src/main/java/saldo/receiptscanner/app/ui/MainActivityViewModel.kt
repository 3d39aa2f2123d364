package saldo.receiptscanner.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import saldo.auth.realtime_messages.Message
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.ExpenseStatus
import saldo.receiptscanner.app.data.entities.auth.AppAuthState
import saldo.receiptscanner.app.domain.usecase.expenses.GetExpensesUpdates
import saldo.receiptscanner.app.domain.usecase.realtime.RealtimeMessagesForRecognitionExpenses
import saldo.receiptscanner.app.domain.usecase.system.SendBroadcastAction
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.lifecycle.SingleLiveEvent
import timber.log.Timber

// The extras FreeTrialPushWorker puts on its tap intent.
private const val FREE_TRIAL_PUSH_ACTION = "FreeTrialPushWorker.FREE_TRIAL_PUSH_ACTION"
private const val FREE_TRIAL_PUSH_TEXT_VARIANT = "FreeTrialPushWorker.FREE_TRIAL_PUSH_TEXT_VARIANT"

/**
 * The activity's view model: turns each app auth state into the screen to open, takes the
 * launch intents (sign-in code links, push taps) and, while an expense waits for recognition,
 * listens to the realtime recognition messages to sync.
 */
@HiltViewModel
class MainActivityViewModel @Inject constructor(
    @ApplicationContext private val ctx: Context,
    private val getExpensesUpdates: GetExpensesUpdates,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsCore: AnalyticsCore,
    private val sendBroadcastAction: SendBroadcastAction,
    private val realtimeMessagesForRecognitionExpenses: RealtimeMessagesForRecognitionExpenses,
) : AppViewModel() {

    val event by lazy { SingleLiveEvent<MainActivityEvent>() }

    private val expensesUpdates: LiveData<List<Expense>> by lazy { getExpensesUpdates() }
    private var realtimeMessages: Pair<Long, LiveData<Message>>? = null
    private var routedState: AppAuthState? = null

    private val realtimeObserver = Observer<Message> {
        Timber.d("Realtime recognition message: $it")
        scheduleSyncData(ctx)
    }

    private val expensesObserver = Observer<List<Expense>> { expenses ->
        val waiting = expenses.any {
            it.status == ExpenseStatus.RECEIPT_RECOGNITION_IN_PROGRESS ||
                it.status == ExpenseStatus.INVOICE_RECOGNITION_IN_PROGRESS
        }
        if (waiting) listenRecognitionMessages() else stopRecognitionMessages()
    }

    fun authStateChanged(state: AppAuthState?) {
        // A rebuilt activity (e.g. a theme change) gets the state again: the screen it opened stays.
        if (state == routedState) return
        routedState = state
        when (state) {
            AppAuthState.NewUser -> open(R.id.action_global_welcome)
            AppAuthState.Unauthorized -> open(
                R.id.action_global_auth,
                // A sign-in code that came with the launch intent goes to the sign-in screen.
                savedStateHandle.remove<String>(Arguments.OTP_CODE)?.let { bundleOf(Arguments.OTP_CODE to it) }
            )
            // A free user reaches main from the trial paywall (or the scanner) it opens.
            AppAuthState.Paywall -> openMain(
                R.id.action_global_free_trial_paywall,
                bundleOf("place" to "app_start", "openMainOnClose" to true)
            )
            AppAuthState.Authorized -> openMain()
            null -> Unit
        }
    }

    fun openMain(destination: Int = R.id.action_global_main, bundle: Bundle? = null) {
        scheduleSyncData(ctx)
        if (!expensesUpdates.hasObservers()) expensesUpdates.observeForever(expensesObserver)
        open(destination, bundle)
    }

    /**
     * A sign-in link carries its code as the "code" query parameter: at a cold boot it waits for
     * the sign-in screen; later it goes to the open sign-in screen as a broadcast. A free-trial
     * push tap is logged, to be tied to its send.
     */
    fun handleActivityIntent(intent: Intent?, coldBoot: Boolean) {
        intent ?: return
        val code = intent.data?.getQueryParameter(Arguments.OTP_CODE)
        if (!code.isNullOrBlank()) {
            Timber.i("DeepLink test: code received, coldBoot $coldBoot")
            if (coldBoot) {
                savedStateHandle[Arguments.OTP_CODE] = code
            } else {
                sendBroadcastAction(BroadcastActions.OTP_CODE_RECEIVED) {
                    putExtra(Arguments.OTP_CODE, code)
                }
            }
        }
        if (intent.action == FREE_TRIAL_PUSH_ACTION) {
            analyticsCore.sendEvent("push_opened") {
                put("action", "free_trial")
                put("text_version", intent.getIntExtra(FREE_TRIAL_PUSH_TEXT_VARIANT, -1))
                put("push_action", intent.getStringExtra(FREE_TRIAL_PUSH_ACTION))
            }
        }
    }

    private fun open(destination: Int, bundle: Bundle? = null) {
        event.value = MainActivityEvent.OpenFragment(destination, bundle)
    }

    private fun listenRecognitionMessages() {
        val (aid, messages) = realtimeMessagesForRecognitionExpenses()
        if (realtimeMessages?.first == aid) return
        stopRecognitionMessages()
        realtimeMessages = aid to messages
        messages.observeForever(realtimeObserver)
    }

    private fun stopRecognitionMessages() {
        realtimeMessages?.second?.removeObserver(realtimeObserver)
        realtimeMessages = null
    }

    override fun onCleared() {
        super.onCleared()
        expensesUpdates.removeObserver(expensesObserver)
        stopRecognitionMessages()
    }
}
