/*
 * Drives a three-step sign-in screen: provider choice, email entry and confirmation-code entry.
 * The current step, entered email and typed code are kept in the SavedStateHandle, so they survive
 * recreation. Every step change writes currentState and then calls updateStateUI, which posts
 * visibility to the three container LiveData. Social buttons raise one-shot events for the screen
 * to run each provider's flow, and the returned tokens come back through the *Received methods
 * into callAuthRequest, as does a complete six-digit code. An Rx interval drives the resend
 * countdown, and the clipboard is checked for a pasteable code.
 */
package saldo.receiptscanner.app.ui.auth

import android.content.ClipboardManager
import android.text.TextUtils
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import saldo.auth.modules.AuthModule
import saldo.auth.sso.entities.auth.AuthResult
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.domain.interfaces.AccountRepository
import saldo.receiptscanner.app.domain.interfaces.RemoteConfigRepository
import saldo.receiptscanner.app.domain.usecase.images.GetReceiptPhotoUri
import saldo.receiptscanner.app.isEmail
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.receiptscanner.app.utils.logException
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class AuthViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val authModule: AuthModule,
    private val analyticsCore: AnalyticsCore,
    private val savedStateHandle: SavedStateHandle,
    internal val remoteConfigRepository: RemoteConfigRepository,
    private val accountRepository: AccountRepository,
    private val getReceiptPhotoUri: GetReceiptPhotoUri
) : AppViewModel() {
    private val ctx: Context by lazy { context }
    private val clipBoardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * One-shot commands for the screen, such as starting a provider flow, showing a message or
     * closing.
     */
    val event: SingleLiveEvent<Event> by lazy { SingleLiveEvent() }
    /**
     * Assigned in init with every LiveData below.
     */
    override val viewState: List<MutableLiveData<out ViewState>>

    /**
     * Last clipboard text read by updateBufferCode. putConfirmationCodeFromBuffer uses it once and
     * then clears it.
     */
    private var bufferCode: String? = null

    private val scanningReceiptView: MutableLiveData<ViewState.ScanningReceiptView> = MutableLiveData()
    private val loadingView: MutableLiveData<ViewState.Loading> = MutableLiveData<ViewState.Loading>()
    private val authContainer: MutableLiveData<ViewState.AuthContainer> = MutableLiveData()
    private val emailContainer: MutableLiveData<ViewState.EmailContainer> = MutableLiveData()
    private val confirmationCodeContainer: MutableLiveData<ViewState.ConfirmationCodeContainer> = MutableLiveData()
    private val putEmailContinueButton: MutableLiveData<ViewState.PutEmailContinue> = MutableLiveData()
    private val confirmationCodeView: MutableLiveData<ViewState.ConfirmationCode> = MutableLiveData()
    private val confirmationCodeEmailView: MutableLiveData<ViewState.ConfirmationCodeEmail> = MutableLiveData()
    private val confirmationCodeTimerView: MutableLiveData<ViewState.ConfirmationCodeTimer> = MutableLiveData()
    private val putConfirmationCodeBuffer: MutableLiveData<ViewState.PutConfirmationCodeBuffer> = MutableLiveData()

    /**
     * The running countdown. It is replaced by each startTimer call and disposed in onCleared.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Defaults to AUTH when nothing has been saved yet, so a fresh screen opens on provider
     * choice.
     */
    private var currentState: State
        get() = savedStateHandle.get<State>("currentState") ?: State.AUTH
        set(value) = savedStateHandle.set("currentState", value)

    private var loginEmail: String
        get() = savedStateHandle.get<String>("loginEmail") ?: ""
        set(value) = savedStateHandle.set("loginEmail", value)

    /**
     * The email a code was last successfully requested for. The CONFIRMATION step shows it when
     * loginEmail is not a valid email.
     */
    private var lastKnownLoginEmail: String
        get() = savedStateHandle.get<String>("lastKnownLoginEmail") ?: ""
        set(value) = savedStateHandle.set("lastKnownLoginEmail", value)

    private var confirmationCode: String
        get() = savedStateHandle.get<String>("confirmationCode") ?: ""
        set(value) {
            savedStateHandle.set("confirmationCode", value)
            updateConfirmationCodeUI()
        }

    enum class State {
        AUTH, EMAIL, CONFIRMATION
    }

    init {
        viewState = listOf(
            scanningReceiptView,
            loadingView,
            authContainer,
            emailContainer,
            confirmationCodeContainer,
            putEmailContinueButton,
            confirmationCodeView,
            confirmationCodeEmailView,
            confirmationCodeTimerView,
            putConfirmationCodeBuffer
        )

        // Restores the UI for whichever step was saved, so a recreated model reopens on that step.
        updateStateUI()
        handleStartEvent()
        analyticsCore.sendEvent("authorisation_shown")
    }

    private fun handleStartEvent() {
        async {
            analyticsCore.sendEvent("onboarding_start_shown") {
                put("onboarding_version", remoteConfigRepository.deductionOnboardingVersion)
            }
        }
    }

    /**
     * Reads the first clipboard item as text after a 300 ms delay. The paste option is visible
     * only for exactly six digits: "123456" shows it, while "12345a" hides it but still carries
     * the text.
     */
    fun updateBufferCode() {
        async {
            delay(300)
            bufferCode = clipBoardManager.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()
            with(bufferCode) {
                putConfirmationCodeBuffer.postValue(ViewState.PutConfirmationCodeBuffer(
                    this != null && isConfirmationCode(),
                    this ?: ""
                ))
            }
        }
    }

    private fun updateStateUI() {
        async {
            // The sample receipt image loads asynchronously, independently of the step switch
            // below.
            val receiptPhotoUri = getReceiptPhotoUri.invoke(accountRepository.onboardingExpenseFile)
            scanningReceiptView.postValue(ViewState.ScanningReceiptView(receiptPhotoUri))
        }
        when (currentState) {
            State.AUTH -> {
                authContainer.postValue(ViewState.AuthContainer(isVisible = true))
                emailContainer.postValue(ViewState.EmailContainer(isVisible = false))
                confirmationCodeContainer.postValue(ViewState.ConfirmationCodeContainer(isVisible = false))
            }
            State.EMAIL -> {
                // Entering the email step clears any partly typed code.
                confirmationCode = ""
                authContainer.postValue(ViewState.AuthContainer(isVisible = false))
                emailContainer.postValue(ViewState.EmailContainer(isVisible = true))
                confirmationCodeContainer.postValue(ViewState.ConfirmationCodeContainer(isVisible = false))
            }
            State.CONFIRMATION -> {
                // Shows the typed email if it is valid, otherwise the one the last successful code
                // request used.
                val email = if (loginEmail.isEmail()) loginEmail else lastKnownLoginEmail
                confirmationCodeEmailView.postValue(ViewState.ConfirmationCodeEmail(email))
                authContainer.postValue(ViewState.AuthContainer(isVisible = false))
                emailContainer.postValue(ViewState.EmailContainer(isVisible = false))
                confirmationCodeContainer.postValue(ViewState.ConfirmationCodeContainer(isVisible = true))
            }
        }
    }

    fun googleSignInClicked() {
        analyticsCore.sendEvent("sign_in_option_chosen") {
            put("provider", "google")
        }
        event.postValue(Event.StartAuthWithGoogle)
    }

    fun appleClicked() {
        analyticsCore.sendEvent("sign_in_option_chosen") {
            put("provider", "apple")
        }
        event.postValue(Event.StartAuthWithApple)
    }

    fun facebookClicked() {
        analyticsCore.sendEvent("sign_in_option_chosen") {
            put("provider", "facebook")
        }
        event.postValue(Event.StartAuthWithFacebook)
    }

    /**
     * Starts the countdown with a 3 s initial delay. It jumps straight to CONFIRMATION when the
     * auth module reports a code request already sent; the provider analytics are sent only when
     * the email step is shown instead.
     */
    fun emailSignInClicked() {
        async {
            startTimer(3_000L)
            val nextState = when {
                AuthModule.instance.authState?.confirmationCode?.requestSent ?: false -> State.CONFIRMATION
                else -> {
                    analyticsCore.sendEvent("sign_in_option_chosen") {
                        put("provider", "email")
                    }
                    analyticsCore.sendEvent("sign_in_email_shown")
                    State.EMAIL
                }
            }
            currentState = nextState
            updateStateUI()
        }
    }

    fun putEmailBackBtnClicked() {
        currentState = State.AUTH
        updateStateUI()
    }

    fun confirmationCodeBtnBackClicked() {
        currentState = State.EMAIL
        updateStateUI()
    }

    fun putLoginEmail(email: String) {
        loginEmail = email
        putEmailContinueButton.postValue(ViewState.PutEmailContinue(isEnabled = loginEmail.isEmail()))
    }

    /**
     * Loading is shown with value, so this must run on the main thread. On success the email is
     * remembered as lastKnownLoginEmail and the delayed countdown starts. Any other result, null
     * included, shows a failure message. Loading is hidden in every case.
     */
    fun putEmailContinueClicked() {
        analyticsCore.sendEvent("sign_in_email_continue_clicked")
        loadingView.value = ViewState.Loading(true, ctx.getString(R.string.text_sending_code))
        authModule.requestConfirmationCode(loginEmail).call { baseResult, _ ->
            when (baseResult) {
                is AuthResult.Success -> {
                    lastKnownLoginEmail = loginEmail
                    currentState = State.CONFIRMATION
                    updateStateUI()
                    analyticsCore.sendEvent("sign_in_email_confirmation_code_shown")
                    startTimer(3_000L)
                }
                is AuthResult.Error, is AuthResult.Unauthorized, null -> {
                    event.postValue(Event.ShowMessage(ctx.getString(R.string.text_login_failed)))
                }
            }
            loadingView.postValue(ViewState.Loading(false))
        }
    }

    /**
     * Clears the typed code before re-requesting. On success the countdown restarts with no
     * initial delay; on failure only the loading indicator is hidden.
     */
    fun resendCodeClicked() {
        loadingView.value = ViewState.Loading(true, ctx.getString(R.string.text_sending_code))
        confirmationCode = ""
        authModule.requestConfirmationCode(loginEmail).call { baseResult, _ ->
            if (baseResult is AuthResult.Success) {
                currentState = State.CONFIRMATION
                updateStateUI()
                startTimer()
            }
            loadingView.postValue(ViewState.Loading(false))
        }
    }

    fun addSymbol(symbol: String) {
        // Caps input at six characters; further symbols are ignored.
        if (confirmationCode.length == 6) return
        putConfirmationCode(confirmationCode + symbol)
    }

    fun backspaceSymbol() {
        if (confirmationCode.isEmpty()) return
        putConfirmationCode(confirmationCode.dropLast(1))
    }

    /**
     * A deep_link source forces the confirmation step first. Reaching six characters submits at
     * once: for example, "12345" plus "6" sends the applied event with source "input" and calls
     * authWithConfirmationCode(123456).
     */
    fun putConfirmationCode(code: String, source: String = "input") {
        if (source == "deep_link") {
            currentState = State.CONFIRMATION
            updateStateUI()
        }
        confirmationCode = code
        if (confirmationCode.length == 6) {
            analyticsCore.sendEvent("sign_in_email_confirmation_code_applied") {
                put("source", source)
            }
            callAuthRequest("email") { authModule.authWithConfirmationCode(code.toLong()) }
        }
    }

    fun putConfirmationCodeFromBuffer() {
        bufferCode?.let { putConfirmationCode(it, "buffer") }
        bufferCode = null
    }

    private fun updateConfirmationCodeUI() {
        confirmationCodeView.postValue(ViewState.ConfirmationCode(confirmationCode))
    }

    // Ticks once per second for 60 seconds before resending the code is allowed again
    private fun startTimer(initialDelay: Long? = 0) {
        timerDisposable = timerDisposable?.run {
            dispose()
            null
        }
        confirmationCodeTimerView.postValue(
            ViewState.ConfirmationCodeTimer(ctx.getString(R.string.text_resend_code), false, false)
        )
        // take(61) yields ticks 0 through 60. Completion or disposal then posts the visible,
        // enabled resend state.
        timerDisposable = Observable
            .interval(initialDelay ?: 0L, 1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .take(61)
            .doOnDispose {
                confirmationCodeTimerView.postValue(
                    ViewState.ConfirmationCodeTimer(ctx.getString(R.string.text_resend_code), true, true)
                )
            }
            .doOnComplete {
                confirmationCodeTimerView.postValue(
                    ViewState.ConfirmationCodeTimer(ctx.getString(R.string.text_resend_code), true, true)
                )
            }
            .subscribe({
                confirmationCodeTimerView.postValue(
                    when {
                        // Tick 0 formats with 1 and 0, and tick n with 0 and 60 − n. For example,
                        // tick 15 passes 0 and 45, and tick 60 passes 0 and 0 just before
                        // completion.
                        it == 0L -> ViewState.ConfirmationCodeTimer(ctx.getString(R.string.text_resend_code_in, 1, 0), true, false)
                        else -> ViewState.ConfirmationCodeTimer(ctx.getString(R.string.text_resend_code_in, 0, 60 - it), true, false)
                    }
                )
            }, { logException(it) })
    }

    fun appleTokenReceived(token: String) {
        callAuthRequest("apple") { authModule.authWithApple(token, ctx.packageName) }
    }

    fun facebookTokenReceived(token: String) {
        callAuthRequest("facebook") { authModule.authWithFacebook(token) }
    }

    fun loginWithFacebookFailed() {
        loadingView.postValue(ViewState.Loading(false))
        event.postValue(Event.ShowMessage(ctx.getString(R.string.text_login_failed)))
    }

    fun googleTokenIdReceived(token: String) {
        callAuthRequest("google") { authModule.authWithGoogle(token) }
    }

    /**
     * Unlike the other failure handlers, this uses value rather than postValue, so it must be
     * called on the main thread.
     */
    fun loginWithGoogleFailed() {
        loadingView.value = ViewState.Loading(false)
        event.value = Event.ShowMessage(ctx.getString(R.string.text_login_failed))
    }

    fun loginWithAppleFailed(message: String?) {
        loadingView.postValue(ViewState.Loading(false))
        event.postValue(Event.ShowMessage(message ?: ctx.getString(R.string.text_login_failed)))
    }

    override fun onCleared() {
        super.onCleared()
        timerDisposable = timerDisposable?.run {
            dispose()
            null
        }
    }

    /**
     * Steps back one stage; from provider choice it asks the screen to close.
     */
    fun onBackPressed() {
        when (currentState) {
            State.AUTH -> event.postValue(Event.Close)
            State.EMAIL -> {
                currentState = State.AUTH
                updateStateUI()
            }
            State.CONFIRMATION -> {
                currentState = State.EMAIL
                updateStateUI()
            }
        }
    }

    /**
     * Shows loading and runs the request. Success resets the screen to provider choice with an
     * empty code. Error and Unauthorized hide loading and show the server's text in a dialog. The
     * sign_in_result event and the sign_in_provider user property are sent for every outcome.
     */
    private fun callAuthRequest(provider: String, req: () -> Single<AuthResult>) {
        loadingView.postValue(ViewState.Loading(true, ctx.getString(R.string.text_authorization)))
        req().call { baseResult, _ ->
            var success = false

            val text = ctx.getString(R.string.text_authorization)
            when (baseResult) {
                is AuthResult.Success -> {
                    resetUIState()
                    success = true
                }
                is AuthResult.Error -> {
                    loadingView.postValue(ViewState.Loading(false, text))
                    event.postValue(Event.ShowDialog(baseResult.text))
                }
                is AuthResult.Unauthorized -> {
                    loadingView.postValue(ViewState.Loading(false, text))
                    event.postValue(Event.ShowDialog(baseResult.text))
                }
                else -> loadingView.postValue(ViewState.Loading(false, text))
            }

            analyticsCore.sendEvent("sign_in_result") {
                put("provider", provider)
                put("success", success)
            }
            analyticsCore.setUserProperty("sign_in_provider", provider)
        }
    }

    fun loginFailedByUnknownError() {
        loadingView.postValue(ViewState.Loading(false))
        event.postValue(Event.ShowDialog(ctx.getString(R.string.text_authorization_error)))
    }

    /**
     * Clearing the code goes through the confirmationCode setter, so the code view is refreshed
     * too.
     */
    private fun resetUIState() {
        confirmationCode = ""
        currentState = State.AUTH
        updateStateUI()
    }

}

/**
 * True only for exactly six characters, all digits: "004211" passes, while "12 456" and "1234567"
 * fail.
 */
fun CharSequence.isConfirmationCode(): Boolean =
    length == 6 && TextUtils.isDigitsOnly(this)
