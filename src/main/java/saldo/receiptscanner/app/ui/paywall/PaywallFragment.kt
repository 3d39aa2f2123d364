/*
 * Shows the subscription paywall and sends every tap to PaywallViewModel. The view model answers
 * through two observed streams: view states that restyle the yearly and weekly plan cards, the
 * trial switch and the subscribe button, and one-off events that navigate, show popups, start
 * billing or open support chat. Observers are registered in onViewCreated before any click
 * listener is attached. Popup texts, the restore text and the legal links are read through an
 * English-configured context, so they stay English in every locale, while card and button texts
 * follow the device locale.
 */
package saldo.receiptscanner.app.ui.paywall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.braterel.core.extensions.navigateSafe
import com.braterel.design.Extensions.getThemeColor
import com.braterel.design.components.common.Icon
import com.braterel.design.components.popup.Popup
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import saldo.auth.modules.PurchaseModule
import saldo.auth.modules.SupportModule
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentPaywallBinding
import saldo.receiptscanner.app.ui.base.BaseFragment
import saldo.utils.extensions.openUrl
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.lifecycle.observe
import saldo.utils.lifecycle.observeViewState

@AndroidEntryPoint(BaseFragment::class)
class PaywallFragment : Hilt_PaywallFragment<FragmentPaywallBinding>() {

    /**
     * Copies the current configuration so that only the locale changes. Being lazy, it is built on
     * first use, which is onViewCreated at the earliest, so ctx is already usable by then.
     */
    private val englishContext: Context by lazy {
        val config = android.content.res.Configuration(ctx.resources.configuration)
        config.setLocale(Locale.ENGLISH)
        ctx.createConfigurationContext(config)
    }

    // Resolves strings in English regardless of the device locale
    // use this function like: getEngString(R.string.xxx)
    private fun getEngString(resId: Int): String = englishContext.getString(resId)
    /**
     * Back presses go to the view model instead of popping the back stack; any resulting
     * navigation comes back as an event.
     */
    override val handleBackPressed: () -> Unit = {
        viewModel.btnBackClicked()
    }

    /**
     * Set by Hilt before the fragment is used, and needed only for the LaunchBillingFlow event.
     */
    @Inject
    lateinit var purchaseModule: PurchaseModule

    internal val viewModel by viewModels<PaywallViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is passed to attachViews before the root is returned, so it is in place
        // before onViewCreated runs its withViews blocks.
        return FragmentPaywallBinding.inflate(inflater).also(attachViews).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both streams are observed from here, so nothing is drawn or handled until the view
        // exists.
        observe(viewModel.event, ::handleEvent)
        observeViewState(viewModel.viewState, ::updateUI)

        // Both system bars take the screen's primary background colour so they blend with the
        // paywall.
        setStatusBarColor(ctx.getThemeColor(R.attr.designColorBackgroundPrimary))
        setNavigationBarColor(ctx.getThemeColor(R.attr.designColorBackgroundPrimary))

        initControls()

        withViews {
            // Set once here because no view state changes this text; view states only toggle its
            // visibility.
            restoreLoadingView.setText(getEngString(R.string.text_subscription_restoring))
        }
    }

    private fun initControls() {
        withViews {
            btnTopBarClose.setOnSafeClickListener { viewModel.btnCloseClicked() }
            btnTopBarRestore.setOnSafeClickListener { viewModel.restoreBtnClicked() }
            btnSubscribe.setOnSafeClickListener { viewModel.subscriptionClicked() }
            btnYearly.setOnSafeClickListener { viewModel.onYearlyClicked() }
            btnWeekly.setOnSafeClickListener { viewModel.onWeeklyClicked() }
            // This button does not flip switchTrial directly; the switch is set only from
            // PaywallUI.hasFreeTrial, which keeps it in step with the view model.
            btnTrial.setOnSafeClickListener { viewModel.switcherClicked() }
            // The address comes from the English resources, so the same link opens in every
            // locale.
            btnPrivacyPolicy.setOnSafeClickListener { openUrl(getEngString(R.string.privacy_policy)) }
            btnTermsOfUse.setOnSafeClickListener { openUrl(getEngString(R.string.terms_of_use)) }
        }
    }

    private fun updateUI(viewState: ViewState?) {
        // A null state is ignored and leaves the screen as it was.
        if (viewState == null) return

        when (viewState) {
            is ViewState.PaywallUI -> withViews {
                // Each card follows its own flag, so a state with isAnnual = false and isWeekly =
                // false shows both cards inactive.
                circleYearly.setImageResource(if (viewState.isAnnual) R.drawable.ic_paywall_circle_outline_active else R.drawable.ic_paywall_circle_outline)
                btnYearly.setBackgroundResource(if (viewState.isAnnual) R.drawable.bg_paywall_card_active else R.drawable.bg_paywall_card)
                circleWeekly.setImageResource(if (viewState.isWeekly) R.drawable.ic_paywall_circle_outline_active else R.drawable.ic_paywall_circle_outline)
                btnWeekly.setBackgroundResource(if (viewState.isWeekly) R.drawable.bg_paywall_card_active else R.drawable.bg_paywall_card)
                switchTrial.setChecked(viewState.hasFreeTrial)
                // The label switches with the trial flag: true shows the try-for-free text and
                // false shows continue.
                btnSubscribe.isEnabled = viewState.isEnabled
                btnSubscribe.setText(
                    if (viewState.hasFreeTrial) R.string.text_paywall_try_for_free else R.string.text_continue
                )
            }

            is ViewState.Loading -> withViews {
            }

            is ViewState.RestoreLoading -> withViews {
                // GONE rather than INVISIBLE, so the overlay takes no space while hidden.
                restoreLoadingView.visibility = if (viewState.isVisible) View.VISIBLE else View.GONE
            }

            is ViewState.WeeklyTrial -> withViews {
                // Swaps all three weekly card texts between their trial and no-trial variants. The
                // else-if is simply the negation of this check, so exactly one branch runs.
                if (viewState.hasTrial) {
                    weeklyTitle.setText(R.string.text_paywall_weekly_btn)
                    weeklyPrice1.setText(R.string.text_paywall_weekly_btn_price)
                    weeklyPrice2.setText(R.string.text_paywall_weekly_btn_price2)
                } else if (!viewState.hasTrial) {
                    weeklyTitle.setText(R.string.text_paywall_weekly_btn_no_trial)
                    weeklyPrice1.setText(R.string.text_paywall_weekly_btn_price_no_trial)
                    weeklyPrice2.setText(R.string.text_paywall_weekly_btn_price2_no_trial)
                }
                // With no trial on offer, the trial toggle row is hidden.
                btnTrial.isVisible = viewState.hasTrial
            }

            else -> Unit
        }
    }

    private fun handleEvent(event: Event?) {
        // Null events are dropped, so a cleared event does nothing.
        event ?: return

        with(event) {
            when (this) {
                is Event.Close -> findNavController().navigateSafe(R.id.action_global_main)
                is Event.BillingUnavailable -> {
                    // Its OK button calls btnCloseClicked, so leaving the screen still goes
                    // through the view model's Close path.
                    Popup.make(
                        designCtx,
                        Icon.Custom(
                            R.drawable.ic_error_outline,
                            ctx.getThemeColor(R.attr.designColorIconNegative),
                            56,
                            56
                        ),
                        getEngString(R.string.text_all_billing_unavailable),
                        getEngString(R.string.text_all_billing_unavailable_text),
                        Popup.ButtonConfig(
                            getEngString(R.string.text_okay),
                            R.attr.designSecondaryButtonStyle
                        ) { viewModel.btnCloseClicked() }
                    ).show()
                }
                is Event.SubscriptionBought -> {
                    // A completed purchase leads to the same main destination as Close, using
                    // navigateSafe.
                    findNavController().navigateSafe(R.id.action_global_main)
                }
                is Event.ShowErrorMessage -> {
                    // The body is the event's own text, shown as given and not looked up in the
                    // English resources.
                    Popup.make(
                        designCtx,
                        Icon.Custom(
                            R.drawable.ic_error_outline,
                            ctx.getThemeColor(R.attr.designColorIconNegative),
                            56,
                            56
                        ),
                        getEngString(R.string.text_all_error),
                        text,
                        Popup.ButtonConfig(
                            getEngString(R.string.text_okay),
                            R.attr.designSecondaryButtonStyle
                        ) { viewModel.btnCloseClicked() }
                    ).show()
                }
                is Event.RestoredSubscriptionDialog -> {
                    // Acknowledging a restored subscription calls alreadyPaidDialogOkClicked,
                    // leaving the next step to the view model.
                    Popup.make(
                        designCtx,
                        Icon.Custom(
                            R.drawable.ic_info_outline,
                            ctx.getThemeColor(R.attr.designColorIconAccent),
                            56,
                            56
                        ),
                        getEngString(R.string.text_subscription_restored),
                        getEngString(R.string.text_subscription_restored_text),
                        Popup.ButtonConfig(
                            getEngString(R.string.text_okay),
                            R.attr.designSecondaryButtonStyle
                        ) { viewModel.alreadyPaidDialogOkClicked() }
                    ).show()
                }
                is Event.NotRestoredSubscriptionDialog -> {
                    // The OK button has an empty action. The help button calls supportChatClicked,
                    // which comes back here as OpenSupportChat.
                    Popup.make(
                        designCtx,
                        Icon.Custom(
                            R.drawable.ic_error_outline,
                            ctx.getThemeColor(R.attr.designColorIconWarning),
                            56,
                            56
                        ),
                        getEngString(R.string.text_subscription_not_restored),
                        getEngString(R.string.text_subscription_not_restored_text),
                        Popup.ButtonConfig(
                            getEngString(R.string.text_okay),
                            R.attr.designSecondaryButtonStyle
                        ) { },
                        Popup.ButtonConfig(
                            getEngString(R.string.text_all_need_help_talk_to_us),
                            R.attr.designGhostButtonStyle
                        ) { viewModel.supportChatClicked() }
                    ).show()
                }

                is Event.LaunchBillingFlow -> {
                    // requireActivity throws if the fragment is no longer attached. The product
                    // and offer token come from the event.
                    purchaseModule.launchBillingFlow(
                        requireActivity(),
                        product,
                        offerToken
                    )
                }

                is Event.OpenSupportChat -> {
                    // Support chat goes through the SupportModule instance, with no state from
                    // this screen.
                    SupportModule.getInstance().openHome()
                }

                else -> Unit
            }
        }
    }

}
