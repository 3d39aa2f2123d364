/*
 * Drives the sign-in screen: each control forwards its action to AuthViewModel, and the fragment
 * draws whatever that view model sends back. Data flows one way, with controls calling view-model
 * methods and the view model answering through ViewState updates and one-shot Events. Each
 * ViewState changes only its own views. Each Event starts the Google or Apple flow, shows a
 * message or dialog, or closes the app. A confirmation code can come from keypad taps, the paste
 * button, an OTP broadcast or the fragment arguments, and the last two are used only if the code
 * is six digits. The Google result comes back through onActivityResult, matched by RC_SIGN_IN,
 * while Apple reports through a callback.
 */
package saldo.receiptscanner.app.ui.auth

import android.content.Intent
import saldo.receiptscanner.app.ui.base.BaseFragment
import android.graphics.Outline
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleConfiguration
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleResult
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentAuthV2Binding
import saldo.receiptscanner.app.linkStyle
import saldo.receiptscanner.app.makeSnackbar
import saldo.receiptscanner.app.logException
import saldo.utils.extensions.toPx
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.lifecycle.observe
import saldo.utils.extensions.observeViewState
import saldo.utils.system.SystemAlertDialogBuilder
import timber.log.Timber
import com.braterel.core.analytics.AnalyticsCore

@AndroidEntryPoint(BaseFragment::class)
class AuthFragment : Hilt_AuthFragment<FragmentAuthV2Binding>() {

    companion object {
        /**
         * onActivityResult checks this request code to pick the Google sign-in result out of any
         * other activity results.
         */
        const val RC_SIGN_IN = 1234
    }

    @Inject
    lateinit var analyticsCore: AnalyticsCore

    /**
     * Kept so the Google session can be signed out once its result arrives. It is null until the
     * Google flow has been launched in this instance.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    private val authViewModel: AuthViewModel by viewModels()

    /**
     * Routes system back to the same view-model method as the two in-screen back buttons, so both
     * paths follow one navigation rule.
     */
    override val handleBackPressed: () -> Unit = {
        authViewModel.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout =
        FragmentAuthV2Binding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing "code" extra becomes an empty string, which fails the six-digit check, so
        // nothing is submitted.
        listenAction("BroadcastActions.OTP_CODE_RECEIVED") { data ->
            (data.getStringExtra("code") ?: "").also { code ->
                if (code.isConfirmationCode()) {
                    Timber.i("DeepLink test: putConfirmationCode from broadcast")
                    authViewModel.putConfirmationCode(code, "deep_link")
                }
            }
        }

        // Sent on every onViewCreated, so recreating the view sends the event again.
        analyticsCore.sendEvent("sign_in_shown") { }

        // Both observers are attached before a code from the arguments is pushed below.
        observeViewState(authViewModel.viewState, ::updateUI)
        observe(authViewModel.event, ::handleEvent)

        initControls()

        // The code is removed once read, so a later onViewCreated for the same fragment does not
        // submit the same deep-link code a second time.
        val codeFromArguments = (arguments?.get("code") as? String)?.also {
            arguments?.remove("code")
        } ?: ""

        // For example "123456" is submitted, while "12345" or "12a456" is ignored.
        if (codeFromArguments.isConfirmationCode()) {
            Timber.i("DeepLink test: putConfirmationCode from arguments")
            authViewModel.putConfirmationCode(codeFromArguments, "deep_link")
        }

        // Any login-error broadcast is reported to the view model as an unknown error, with no
        // details taken from the intent.
        listenAction("BroadcastActions.LOGIN_ERROR") {
            authViewModel.loginFailedByUnknownError()
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the view model to re-read the buffered code on each resume, since it may have
        // changed while the screen was in the background.
        authViewModel.updateBufferCode()
    }

    private fun initControls() {
        withViews {
            btnSignInEmail.setOnSafeClickListener { authViewModel.emailSignInClicked() }
            btnSignInGoogle.setOnSafeClickListener { authViewModel.googleSignInClicked() }
            btnSignInApple.setOnSafeClickListener { authViewModel.appleClicked() }

            btnPutEmailBack.setOnSafeClickListener { authViewModel.onBackPressed() }
            btnConfirmationCodeBack.setOnSafeClickListener { authViewModel.onBackPressed() }

            btnResendConfirmationCode.setOnSafeClickListener { authViewModel.resendCodeClicked() }

            // Without LinkMovementMethod, the links in the terms text would not respond to taps.
            tvTerms.movementMethod = LinkMovementMethod.getInstance()
            tvTerms.text.linkStyle(false, Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.roboto_medium), Typeface.NORMAL))

            // Every edit sends the whole current text, with null sent as an empty string. Whether
            // Continue is enabled comes back as ViewState.PutEmailContinue.
            etPutEmail.doOnTextChanged { text, _, _, _ ->
                authViewModel.putLoginEmail(text?.toString() ?: "")
            }
            btnPutEmailContinue.setOnSafeClickListener { authViewModel.putEmailContinueClicked() }

            // The keypad only appends or removes digits. The view model holds the code and returns
            // it as ViewState.ConfirmationCode for etConfirmationCode.
            tvOne.setOnClickListener { authViewModel.addSymbol("1") }
            tvTwo.setOnClickListener { authViewModel.addSymbol("2") }
            tvThree.setOnClickListener { authViewModel.addSymbol("3") }
            tvFour.setOnClickListener { authViewModel.addSymbol("4") }
            tvFive.setOnClickListener { authViewModel.addSymbol("5") }
            tvSix.setOnClickListener { authViewModel.addSymbol("6") }
            tvSeven.setOnClickListener { authViewModel.addSymbol("7") }
            tvEight.setOnClickListener { authViewModel.addSymbol("8") }
            tvNine.setOnClickListener { authViewModel.addSymbol("9") }
            tvZero.setOnClickListener { authViewModel.addSymbol("0") }
            tvBackspace.setOnClickListener { authViewModel.backspaceSymbol() }

            btnPasteConfirmationCode.setOnSafeClickListener { authViewModel.putConfirmationCodeFromBuffer() }
        }
    }

    private fun startLoginWithApple() {
        // The client id and redirect URI come from string resources, and the flow asks for the
        // name and email scopes. The flow is shown as a child fragment tagged "apple_sign_in".
        SignInWithAppleService(
            childFragmentManager,
            "apple_sign_in",
            SignInWithAppleConfiguration.Builder()
                .clientId(getString(R.string.apple_client_id))
                .redirectUri(getString(R.string.apple_auth_redirect_url))
                .scope("name email")
                .build()
        ) { result ->
            when (result) {
                is SignInWithAppleResult.Success -> {
                    // Only the authorization code is passed on. Cancelling the Apple flow leaves the
                    // state unchanged.
                    authViewModel.appleTokenReceived(result.authorizationCode)
                }
                is SignInWithAppleResult.Failure -> {
                    // Only the error's localized message reaches the view model, and it may be
                    // null.
                    Timber.w(result.error)
                    authViewModel.loginWithAppleFailed(result.error.localizedMessage)
                }
                is SignInWithAppleResult.Cancel -> Unit
            }
        }
            .show()
    }

    private fun startLoginWithGoogle() {
        // Does nothing when the fragment has no activity. The options request an ID token for the
        // web application id, plus the email.
        activity?.let { activity ->
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.web_application_id))
                .requestEmail()
                .build()
            GoogleSignIn.getClient(activity, options).also { client ->
                startActivityForResult(client.signInIntent, RC_SIGN_IN)
                // Stored after the intent is launched so onActivityResult can sign this client
                // out.
                googleSignInClient = client
            }
        }
    }

    private fun updateUI(viewState: ViewState) = ui {
        // Each branch touches only its own views, so states can arrive separately and in any
        // order. ScanningReceiptView changes nothing here.
        when (viewState) {
            is ViewState.Loading -> {
                tvLoading.text = viewState.text
                loadingView.isVisible = viewState.isVisible
            }
            is ViewState.AuthContainer -> oneClickContainer.isVisible = viewState.isVisible
            is ViewState.EmailContainer -> putEmailContainer.isVisible = viewState.isVisible
            is ViewState.ConfirmationCodeContainer -> putConfirmationCodeContainer.isVisible = viewState.isVisible
            is ViewState.PutEmailContinue -> btnPutEmailContinue.isEnabled = viewState.isEnabled
            is ViewState.PutConfirmationCodeBuffer -> {
                btnPasteConfirmationCode.isVisible = viewState.isVisible
                btnPasteConfirmationCode.text = viewState.text
            }
            is ViewState.ConfirmationCode -> etConfirmationCode.text = viewState.text
            is ViewState.ConfirmationCodeEmail ->
                tvConfirmationCodeEmail.text = ctx.getString(R.string.text_sent_to_email, viewState.text)
            is ViewState.ConfirmationCodeTimer -> {
                btnResendConfirmationCode.isVisible = viewState.isVisible
                btnResendConfirmationCode.isEnabled = viewState.isEnabled
                btnResendConfirmationCode.text = viewState.text
            }
            is ViewState.ScanningReceiptView -> Unit
        }
    }

    private fun bottomCornersOutlineProvider(): ViewOutlineProvider {
        // The radius is worked out once, when the provider is built, by converting 39 with toPx.
        val radius = 39.toPx.toFloat()
        return object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The top edge is moved up by the radius so only the bottom corners get rounded.
                outline.setRoundRect(0, -radius.toInt(), view.width, view.height, radius)
            }
        }
    }

    /**
     * Close uses finishAffinity, which ends every activity in this task, not just the host.
     * ShowMessage is dropped if the views are already gone. The dialog cannot be cancelled, and
     * its OK button does nothing beyond dismissing it. Any other Event is ignored.
     */
    private fun handleEvent(event: Event) {
        when (event) {
            is Event.Close -> {
                requireActivity().finishAffinity()
            }
            is Event.StartAuthWithGoogle -> {
                startLoginWithGoogle()
            }
            is Event.StartAuthWithApple -> {
                startLoginWithApple()
            }
            is Event.ShowMessage -> {
                views?.vRoot?.let { vRoot ->
                    vRoot.makeSnackbar(event.text).show()
                }
            }
            is Event.ShowDialog -> {
                SystemAlertDialogBuilder(ctx)
                    .setMessage(event.text)
                    .firstButton(R.string.text_okay) { }
                    .setCancelEnabled(false)
                    .build().show(childFragmentManager, "system_dialog")
            }
            else -> Unit
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            try {
                // A failed task makes result throw, which sends control to the catch block. A
                // successful account with no ID token is also reported as a failure.
                GoogleSignIn.getSignedInAccountFromIntent(data).also {
                    it.exception.logException()
                    it.result?.idToken?.let(authViewModel::googleTokenIdReceived) ?: authViewModel.loginWithGoogleFailed()
                }
            } catch (th: Throwable) {
                th.logException()
                authViewModel.loginWithGoogleFailed()
            } finally {
                // Runs on success and on failure, so the next Google attempt starts without a
                // remembered account. It is skipped when the field is null, for example if the
                // fragment was recreated while the sign-in screen was open.
                googleSignInClient?.signOut()
            }
        }
    }

    private fun CharSequence.isConfirmationCode(): Boolean {
        // Length is checked first, so an empty string is rejected even though
        // TextUtils.isDigitsOnly returns true for it.
        return this.length == 6 && TextUtils.isDigitsOnly(this)
    }

}
