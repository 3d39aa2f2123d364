/*
 * Runs a sign-in screen that offers email, Google and Facebook sign-in, where the email path asks
 * for an address and then a six-digit confirmation code. Views only forward taps and text to
 * AuthViewModel, which answers with ViewState updates drawn by updateUI and one-shot Events
 * handled by handleEvent. Codes can also arrive as a fragment argument or through a local
 * "auth_code" broadcast. Google and Facebook results return through onActivityResult, where tokens
 * go to the view model and the provider session is then signed out. The broadcast receiver is
 * registered in onViewCreated and unregistered in onDestroyView.
 */
package saldo.receiptscanner.app.ui.auth

import android.content.BroadcastReceiver
import saldo.receiptscanner.app.ui.base.BaseFragment
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentAuthV3Binding
import saldo.receiptscanner.app.linkStyle
import saldo.receiptscanner.app.makeSnackbar
import saldo.receiptscanner.app.logException
import saldo.utils.extensions.hideKeyboard
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.extensions.showKeyboard
import saldo.utils.lifecycle.observe
import saldo.utils.extensions.observeViewState
import saldo.utils.system.SystemAlertDialogBuilder

@AndroidEntryPoint(BaseFragment::class)
class AuthForSignOutFragment : Hilt_AuthForSignOutFragment<FragmentAuthV3Binding>() {
  /**
   * Used for the "sign_in_shown" event when the view is created and for the support link click
   * event.
   */
  @Inject lateinit var analyticsCore: AnalyticsCore

  /**
   * Null until startLoginWithGoogle runs; it keeps the latest client so onActivityResult can sign
   * it out after the result arrives.
   */
  private var googleSignInClient: GoogleSignInClient? = null
  /**
   * Receives the activity results forwarded in onActivityResult and passes them to the callback
   * registered in initFacebookSignIn.
   */
  private val facebookCallbackManager = CallbackManager.Factory.create()
  private val facebookLoginManager = LoginManager.getInstance()
  /**
   * Ignores intents without a "code" extra and any code that fails isConfirmationCode, so "12345"
   * or "12a456" never reaches the view model, while "123456" does.
   */
  private val authCodeReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      val code = intent?.getStringExtra("code") ?: return
      if (code.isConfirmationCode()) {
        authViewModel.putConfirmationCode(code, source = "deep_link")
      }
    }
  }

  internal val authViewModel: AuthViewModel by viewModels()
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): ConstraintLayout {
    val binding = FragmentAuthV3Binding.inflate(inflater)
    attachViews(binding)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    analyticsCore.sendEvent("sign_in_shown") {
      put("place", "signed_out")
    }
    // Both observers are registered before a code from the arguments is submitted below.
    observeViewState(authViewModel.viewState, ::updateUI)
    observe(authViewModel.event, ::handleEvent)
    initFacebookSignIn()
    initControls()

    // The argument is removed once read, so a later view of this same fragment does not submit it
    // a second time; a missing or non-string value becomes "", which fails the six-digit check.
    val code = (arguments?.get("code") as? String)?.also { arguments?.remove("code") } ?: ""
    if (code.isConfirmationCode()) {
      authViewModel.putConfirmationCode(code, source = "deep_link")
    }
    // RECEIVER_NOT_EXPORTED keeps other apps from delivering "auth_code" broadcasts to this
    // receiver.
    ContextCompat.registerReceiver(
      ctx,
      authCodeReceiver,
      IntentFilter("auth_code"),
      ContextCompat.RECEIVER_NOT_EXPORTED
    )
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, not only the first; the paste button's visibility and text come back
    // through ViewState.PutConfirmationCodeBuffer.
    authViewModel.updateBufferCode()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Pairs with the registration in onViewCreated, so each view lifetime holds exactly one
    // registration.
    ctx.unregisterReceiver(authCodeReceiver)
  }

  /**
   * Back presses are not handled here; any change of screen comes back from the view model as a
   * ViewState or Event.
   */
  override val handleBackPressed: () -> Unit = {
    authViewModel.onBackPressed()
  }

  private fun initControls() = withViews {
    btnSignInEmail.setOnSafeClickListener { authViewModel.emailSignInClicked() }
    btnSignInGoogle.setOnSafeClickListener { authViewModel.googleSignInClicked() }
    btnSignInFacebook.setOnSafeClickListener { authViewModel.facebookClicked() }
    btnPutEmailBack.setOnSafeClickListener { authViewModel.putEmailBackBtnClicked() }
    btnConfirmationCodeBack.setOnSafeClickListener { authViewModel.confirmationCodeBtnBackClicked() }
    btnResendConfirmationCode.setOnSafeClickListener { authViewModel.resendCodeClicked() }
    tvTerms.movementMethod = LinkMovementMethod.getInstance()
    tvTerms.text.linkStyle(
      underline = false,
      typeface = Typeface.create(
        ResourcesCompat.getFont(requireContext(), R.font.roboto_medium),
        Typeface.NORMAL
      )
    )
    // Every edit sends the whole current text; the continue button's enabled state comes back
    // through ViewState.PutEmailContinue.
    etPutEmail.doOnTextChanged { text, _, _, _ -> authViewModel.putLoginEmail(text.toString()) }
    btnPutEmailContinue.setOnSafeClickListener {
      etPutEmail.hideKeyboard()
      authViewModel.putEmailContinueClicked()
    }
    // Each key appends one character through the view model; etConfirmationCode is only ever set
    // from ViewState.ConfirmationCode, never typed into directly.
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
    tvSupportLink.setOnSafeClickListener {
      analyticsCore.sendEvent("sign_in_support_clicked")
      initSupport()
    }
  }

  private fun startLoginWithFacebook() {
    // Asks only for the "email" permission; the outcome reaches the callback from
    // initFacebookSignIn through onActivityResult.
    facebookLoginManager.logIn(this, listOf("email"))
  }

  private fun startLoginWithGoogle() {
    // Does nothing when the fragment has no activity. Otherwise it requests an ID token for the
    // web application id plus the email, and launches with RC_SIGN_IN.
    activity?.let { activity ->
      val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(getString(R.string.web_application_id))
        .requestEmail()
        .build()
      val googleSignInClient = GoogleSignIn.getClient(activity, gso)
      val signInIntent = googleSignInClient.signInIntent
      startActivityForResult(signInIntent, RC_SIGN_IN)
      this.googleSignInClient = googleSignInClient
    }
  }

  private fun initFacebookSignIn() {
    facebookLoginManager.registerCallback(
      facebookCallbackManager,
      object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
          // An empty token counts as a failure. logOut runs after either outcome, so the Facebook
          // session is not kept.
          val accessToken = result.accessToken.token
          if (accessToken.isNotEmpty()) {
            authViewModel.facebookTokenReceived(accessToken)
          } else {
            authViewModel.loginWithFacebookFailed()
          }
          facebookLoginManager.logOut()
        }

        // A cancel sends nothing to the view model.
        override fun onCancel() {}
        override fun onError(error: FacebookException) {
          error.logException()
          authViewModel.loginWithFacebookFailed()
        }
      }
    )
  }

  /**
   * Each ViewState subtype touches only its own views, so states can arrive in any order without
   * undoing each other; ScanningReceiptView changes nothing here.
   */
  private fun updateUI(viewState: ViewState) = ui {
    when (viewState) {
      is ViewState.Loading -> {
        tvLoading.setText(viewState.text)
        loadingView.isVisible = viewState.isVisible
      }
      is ViewState.AuthContainer -> {
        oneClickContainer.isVisible = viewState.isVisible
      }
      is ViewState.EmailContainer -> {
        putEmailContainer.isVisible = viewState.isVisible
        if (viewState.isVisible) {
          // Posted so the keyboard call runs after the visibility change has been applied to the
          // view.
          etPutEmail.post { etPutEmail.showKeyboard() }
        } else {
          etPutEmail.post { etPutEmail.hideKeyboard() }
        }
      }
      is ViewState.ConfirmationCodeContainer -> {
        putConfirmationCodeContainer.isVisible = viewState.isVisible
      }
      is ViewState.PutEmailContinue -> {
        btnPutEmailContinue.isEnabled = viewState.isEnabled
      }
      is ViewState.PutConfirmationCodeBuffer -> {
        btnPasteConfirmationCode.isVisible = viewState.isVisible
        btnPasteConfirmationCode.setText(viewState.text)
      }
      is ViewState.ConfirmationCode -> {
        etConfirmationCode.setText(viewState.text)
      }
      is ViewState.ConfirmationCodeEmail -> {
        tvConfirmationCodeEmail.text = ctx.getString(R.string.text_sent_to_email, viewState.text)
      }
      is ViewState.ConfirmationCodeTimer -> {
        btnResendConfirmationCode.isVisible = viewState.isVisible
        btnResendConfirmationCode.isEnabled = viewState.isEnabled
        btnResendConfirmationCode.setText(viewState.text)
      }
      is ViewState.ScanningReceiptView -> Unit
    }
  }

  private fun handleEvent(event: Event) {
    when (event) {
      is Event.Close -> {
        // Finishes this activity and every activity below it in the same task, rather than only
        // popping this screen.
        requireActivity().finishAffinity()
      }
      is Event.StartAuthWithGoogle -> {
        startLoginWithGoogle()
      }
      is Event.StartAuthWithFacebook -> {
        startLoginWithFacebook()
      }
      is Event.ShowMessage -> {
        // Skipped silently when views is null, for example after the view has been destroyed.
        views?.vRoot?.makeSnackbar(event.text)?.show()
      }
      is Event.ShowDialog -> {
        // Cancel is disabled, so the OK button is the only way to dismiss it.
        SystemAlertDialogBuilder(ctx)
          .setMessage(event.text)
          .firstButton(text = R.string.text_okay) { }
          .setCancelEnabled(false)
          .build()
          .show(childFragmentManager, "system_dialog")
      }
      is Event.OpenPaywall -> {
        openPaywallView()
      }
      is Event.OpenMainView -> {
        findNavController().navigate(R.id.action_global_main)
      }
      is Event.OpenScanner -> {
        // Opens the scanner with flags that ask it to create a receipt and to open the paywall
        // when it closes.
        findNavController().navigate(
          R.id.scannerFragment,
          bundleOf(
            "openPaywallOnClose" to true,
            "createReceipt" to true
          )
        )
      }
      is Event.OpenMigration -> {
        findNavController().navigate(R.id.action_global_migration)
      }
      is Event.OpenFirstScan -> {
        findNavController().navigate(R.id.firstScanFragment)
      }
      is Event.StartAuthWithApple -> Unit
    }
  }

  private fun openPaywallView() {
    findNavController().navigate(
      R.id.action_global_free_trial_paywall,
      bundleOf("place" to "onboarding")
    )
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Every result goes to the Facebook manager first; only RC_SIGN_IN is handled as a Google
    // result.
    facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    if (requestCode == RC_SIGN_IN) {
      try {
        // A failed task's exception is logged, and reading result then throws, which lands in the
        // catch; a successful result without an ID token also counts as a failure.
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        task.exception.logException()
        val googleToken = task.result?.idToken
        if (googleToken == null) {
          authViewModel.loginWithGoogleFailed()
        } else {
          authViewModel.googleTokenIdReceived(googleToken)
        }
      } catch (e: Throwable) {
        e.logException()
        authViewModel.loginWithGoogleFailed()
      } finally {
        // Runs on success and failure alike, so each Google attempt starts without a signed-in
        // Google account.
        googleSignInClient?.signOut()
      }
    }
  }

  // A confirmation code is exactly six digits.
  private fun CharSequence.isConfirmationCode() = length == 6 && TextUtils.isDigitsOnly(this)

  companion object {
    // Links the launch in startLoginWithGoogle to the matching branch in onActivityResult.
    const val RC_SIGN_IN = 1234
  }
}
