/*
 * Shows the settings screen. Each row button sends an analytics event and then either navigates,
 * calls the activity-scoped MainViewModel or asks the fragment's own MoreViewModel to act. Data
 * flows back through observers registered in onViewCreated before the click listeners are
 * attached: MoreViewModel supplies view states, account changes and one-off events, while the auth
 * and purchase modules' LiveData set the account label and the subscription button text. Theme and
 * currency changes in the account are passed back into MoreViewModel rather than handled here.
 */
package saldo.receiptscanner.app.ui.main.more

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.ScrolledBindingFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.braterel.core.analytics.AnalyticsCore
import com.braterel.core.extensions.getThemeColor
import com.braterel.design.components.common.Icon
import com.braterel.design.components.popup.Popup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import saldo.auth.entities.AuthState
import saldo.auth.entities.PurchaseState
import saldo.auth.modules.AuthModule
import saldo.auth.modules.PurchaseModule
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentMoreBinding
import saldo.receiptscanner.app.domain.interfaces.AccountRepository
import saldo.receiptscanner.app.domain.usecase.account.IsPremiumUser
import saldo.receiptscanner.app.ui.UITools
import saldo.receiptscanner.app.ui.main.MainViewModel
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.extensions.visible
import saldo.utils.lifecycle.observe
import saldo.utils.extensions.observeViewState
import javax.inject.Inject

/**
 * Hilt generates Hilt_MoreFragment on top of ScrolledBindingFragment, so the binding type
 * parameter is passed through that generated class.
 */
@AndroidEntryPoint(ScrolledBindingFragment::class)
class MoreFragment : Hilt_MoreFragment<FragmentMoreBinding>() {

    @Inject
    lateinit var analyticsCore: AnalyticsCore

    @Inject
    lateinit var isPremiumUser: IsPremiumUser

    @Inject
    lateinit var authModule: AuthModule

    @Inject
    lateinit var purchaseModule: PurchaseModule

    /**
     * MoreViewModel lives with this fragment, while MainViewModel is shared with the hosting
     * activity, so navigation requests made here are acted on outside the fragment.
     */
    private val moreViewModel: MoreViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    override var scrollContainerId: Int = R.id.scrollView

    /**
     * The binding is given to attachViews before root is returned, which is what makes withViews
     * and ui usable in the later callbacks.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentMoreBinding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs every time the view is recreated, including when the user returns from the
        // back stack, so the event can fire more than once per fragment instance.
        analyticsCore.sendEvent("settings_shown")

        observeViewState(moreViewModel.viewState, ::updateUI)
        observe(moreViewModel.accountChanges, ::handleAccountChanges)
        observe(moreViewModel.event, ::handleEvent)

        observe(authModule.getAuthStateLiveData(), ::handleAuthState)
        observe(purchaseModule.getPurchaseStateLiveData(), ::handlePurchaseState)

        withViews {
            btnTheme.setOnSafeClickListener {
                analyticsCore.sendEvent("settings_theme_clicked")
                findNavController().navigate(R.id.action_more_select_theme)
            }

            btnCurrency.setOnSafeClickListener {
                analyticsCore.sendEvent("settings_currency_clicked")
                mainViewModel.selectCurrencyClicked()
            }

            btnCategories.setOnSafeClickListener {
                analyticsCore.sendEvent("settings_categories_clicked")
                mainViewModel.categoriesClicked()
            }

            btnTags.setOnSafeClickListener {
                mainViewModel.tagsClicked()
            }

            btnSubscriptions.setOnSafeClickListener {
                // The premium check runs at click time inside lifecycleScope, so it is cancelled
                // if the fragment is destroyed first. Premium users go to subscription management
                // and everyone else goes to the paywall. The branch does not depend on the
                // PurchaseState that sets this button's label.
                lifecycleScope.launch {
                    if (isPremiumUser()) {
                        analyticsCore.sendEvent("more_manage_subscription_clicked")
                        mainViewModel.manageSubscriptions()
                    } else {
                        analyticsCore.sendEvent("more_subscribe_clicked")
                        mainViewModel.openPaywall()
                    }
                }
            }

            btnAuth.setOnSafeClickListener {
                // This is the only row with no analytics event here. The view model decides what
                // happens and may answer with Event.OpenSignIn.
                moreViewModel.authButtonClicked()
            }

            btnHelpCenter.setOnSafeClickListener {
                analyticsCore.sendEvent("settings_help_center_clicked")
                openEmailClient()
            }

            btnRateUs.setOnSafeClickListener {
                analyticsCore.sendEvent("settings_rate_us_clicked")
                with(UITools) { this@MoreFragment.openGooglePlay() }
            }

            btnPrivacyPolicy.setOnSafeClickListener {
                analyticsCore.sendEvent("settings_privacy_policy_clicked")
                mainViewModel.privacyPolicyClicked()
            }

            btnTermsOfUse.setOnSafeClickListener {
                analyticsCore.sendEvent("settings_terms_of_use_clicked")
                mainViewModel.termsOfUseClicked()
            }

            btnDelete.setOnSafeClickListener {
                // The destructive choice sits on the negative button and Keep sits on the positive
                // one. Only Delete reaches deleteAccountClicked, and either button dismisses the
                // dialog first.
                MaterialAlertDialogBuilder(ctx, R.style.DiscardDialogTheme)
                    .setMessage(R.string.text_delete_account_question)
                    .setNegativeButton(R.string.text_delete) { dialog, _ ->
                        dialog.dismiss()
                        moreViewModel.deleteAccountClicked()
                    }
                    .setPositiveButton(R.string.text_keep) { dialog, _: Int ->
                        dialog.dismiss()
                    }
                    .show()
            }

            btnFullVersion.setOnSafeClickListener {
                // The same "settings" place value goes to the analytics event and to openPaywall.
                analyticsCore.sendEvent("getFullversion_clicked") {
                    put("place", "settings")
                }
                mainViewModel.openPaywall("settings")
            }

            btnSaldoFinanceApp.setOnSafeClickListener {
                mainViewModel.moreAppSaldoFinanceClicked()
            }

            btnInvoiceMakerApp.setOnSafeClickListener {
                mainViewModel.moreAppInvoiceMakerClicked()
            }
        }
    }

    /**
     * The scroll-to-top flag is only relayed to the shared MainViewModel.
     */
    override fun updateTopBar(isScrolledToTop: Boolean) {
        mainViewModel.innerListScrolledToTop(isScrolledToTop)
    }

    /**
     * A null change, or a change to any field other than Theme or Currency, is ignored.
     */
    private fun handleAccountChanges(change: AccountRepository.Change?) {
        when (change?.field) {
            AccountRepository.Field.Theme -> moreViewModel.themeChanged()
            AccountRepository.Field.Currency -> moreViewModel.currencyChanged()
            else -> {
            }
        }
    }

    /**
     * Only the Currency, Theme and FullVersionVisibility states change anything; any other state
     * falls through to the empty branch.
     */
    private fun updateUI(viewState: ViewState) = ui {
        when (viewState) {
            is ViewState.Currency -> {
                btnCurrency.setSecondaryText(viewState.text)
            }

            is ViewState.Theme -> {
                btnTheme.setSecondaryText(viewState.text)
                // The icon is made visible before its resource is set, so it appears even if the
                // layout starts with it hidden.
                btnTheme.ivIcon.visibility = View.VISIBLE
                btnTheme.ivIcon.setImageResource(viewState.icon)
            }

            is ViewState.FullVersionVisibility -> {
                btnFullVersion.visible(viewState.visible)
            }

            else -> {}
        }
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.DeleteAccountSuccess -> {
                // Success is shown in a popup, and the view model is only told through
                // deleteAccountDone when OK is pressed.
                Popup.make(
                    designCtx,
                    Icon.Default,
                    getString(R.string.text_delete_account_success_title),
                    getString(R.string.text_delete_account_success_text),
                    Popup.ButtonConfig(
                        getString(R.string.text_okay),
                        R.attr.designSecondaryButtonStyle
                    ) {
                        moreViewModel.deleteAccountDone()
                    }
                ).show()
            }

            is Event.OpenSignIn -> {
                mainViewModel.signInClicked()
            }

            is Event.ShowErrorMessage -> {
                // Errors use a 32 by 32 error icon tinted with the theme's warning colour. The
                // view model's message is the body, and the OK button has an empty action.
                Popup.make(
                    designCtx,
                    Icon.Custom(
                        R.drawable.ic_error_outline,
                        ctx.getThemeColor(R.attr.designColorIconWarning),
                        32,
                        32
                    ),
                    getString(R.string.text_all_error),
                    event.message,
                    Popup.ButtonConfig(
                        getString(R.string.text_okay),
                        R.attr.designSecondaryButtonStyle
                    ) {}
                ).show()
            }
        }
    }

    /**
     * A null state, account or email all fall back to the generic account label. When an email is
     * present, it is formatted into the signed-as string.
     */
    private fun handleAuthState(authState: AuthState?) = withViews {
        tvAccount.text = authState?.account?.email?.let { ctx.getString(R.string.text_signed_as, it) }
            ?: ctx.getString(R.string.text_account)
    }

    private fun handlePurchaseState(purchaseState: PurchaseState) = withViews {
        // Only PurchaseState.Free shows the subscribe text; every other purchase state shows
        // manage subscriptions.
        btnSubscriptions.text = if (purchaseState is PurchaseState.Free) {
            ctx.getString(R.string.text_subscribe)
        } else {
            ctx.getString(R.string.text_manage_subscriptions)
        }
    }
}
