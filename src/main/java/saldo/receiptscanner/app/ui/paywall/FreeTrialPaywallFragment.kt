/*
 * Shows a free-trial paywall screen whose content and navigation are driven by
 * MonthlyPricePaywallViewModel. On view creation the fragment registers its paywall callback,
 * wires every button, link and the back press to view-model calls, then observes one-off events
 * and view state. View-state cases toggle sections of the layout, such as the deduction features,
 * the special offer and the third-version layout. Events close the fragment or navigate to sign-in
 * or main. The PaywallActionCallback method deductItClicked hands the deduction choice back to the
 * view model together with the activity.
 */
package saldo.receiptscanner.app.ui.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentPaywallV5Binding
import saldo.receiptscanner.app.ui.base.BaseFragment
import saldo.receiptscanner.app.ui.callbacks.Extensions
import saldo.receiptscanner.app.ui.callbacks.PaywallActionCallback
import saldo.receiptscanner.app.ui.paywall.adapters.ReviewAdapter
import saldo.utils.extensions.openUrl
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.extensions.visible
import saldo.utils.lifecycle.observe
import saldo.utils.lifecycle.observeViewState

@AndroidEntryPoint(BaseFragment::class)
class FreeTrialPaywallFragment : Hilt_FreeTrialPaywallFragment<FragmentPaywallV5Binding>(), PaywallActionCallback {

    /**
     * Scoped to this fragment, so the view model lives as long as the fragment, not the activity.
     */
    private val paywallViewModel by viewModels<MonthlyPricePaywallViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = FragmentPaywallV5Binding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(Extensions) { setupPaywallCallback() }

        // Listeners are wired before observation starts, so any state or event handled afterwards
        // finds the controls already set up.
        initControls()

        observe(paywallViewModel.event, ::handleEvent)
        observeViewState(paywallViewModel.viewState, ::handleUI)
    }

    /**
     * Third-version layout: the review pager, its tab strip, the divider and the standard feature
     * list are hidden in favour of the paywall3 section, where the deduction line is shown and the
     * live-support line is hidden.
     */
    private fun setupV3OnboardingPaywallUI() {
        ui {
            topImageView.setImageResource(R.drawable.bg_deduction_slide)
            tvTitle.setText("Wow! Receipt Scanner\nsubscription is deductible")
            tabLayout.visible(false)
            reviewsViewPager.visible(false)
            dividerView.visible(false)
            featuresListView.parentView.visible(false)

            paywall3Section.paywall3SectionView.visible(true)
            paywall3Section.isItReallyDeductible.setOnSafeClickListener {
                paywallViewModel.onDeductInfoClicked()
            }
            paywall3Section.thirdVersionFeaturesList.deductionLineView.visible(true)
            paywall3Section.thirdVersionFeaturesList.liveSupportLineView.visible(false)
        }
    }

    private fun initControls() {
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // Because it is created enabled, system back is intercepted and handled like the close
        // button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                paywallViewModel.closeClicked()
            }
        })

        ui {
            deductionView.btnDeduct.setOnSafeClickListener {
                paywallViewModel.onDeductClicked()
            }

            deductionView.btnSkip.setOnSafeClickListener {
                paywallViewModel.onSkipDeductClicked()
            }

            btnClose.setOnSafeClickListener {
                paywallViewModel.closeClicked()
            }

            btnContinue.setOnSafeClickListener {
                paywallViewModel.onContinueClicked(requireActivity())
            }

            termsOfUseView.setOnSafeClickListener {
                openUrl(getString(R.string.terms_of_use))
            }

            privacyPolicyView.setOnSafeClickListener {
                openUrl(getString(R.string.privacy_policy))
            }

            offerContinerView.offerSkipView.setOnSafeClickListener {
                paywallViewModel.onSkipOfferClicked()
            }

            offerContinerView.offerContinueView.setOnSafeClickListener {
                paywallViewModel.onGetMyOfferClicked()
            }

            reviewsViewPager.adapter = ReviewAdapter(this@FreeTrialPaywallFragment)
            // The configuration lambda is empty, so each pager page gets a tab with no text or
            // icon.
            TabLayoutMediator(tabLayout, reviewsViewPager, { _, _ -> }).attach()
        }
    }

    private fun handleUI(viewState: ViewState?) = ui {
        // For DeductionQuestion, dialog=true with visible=true opens the dialog, and dialog=true
        // with visible=false does nothing. With dialog=false, the inline container's visibility
        // follows visible.
        when (viewState) {
            is ViewState.MonthlyPrice -> Unit
            is ViewState.TrialInProgress -> handleTrialInProgressState(viewState.inProgress)
            is ViewState.SpecialOffer -> handleOffer(viewState.visible)
            is ViewState.DeductionOption -> handleDeductionOption(viewState.enabled)
            is ViewState.DeductionQuestion -> if (viewState.dialog && viewState.visible) {
                findNavController().navigate(R.id.deductionDialog)
            } else if (!viewState.dialog) {
                deductionView.deductionContainerView.visible(viewState.visible)
            }
            is ViewState.PaywallVersionDependingOnOnboarding ->
                if (viewState.thirdVersion) {
                    setupV3OnboardingPaywallUI()
                }
            else -> Unit
        }
    }

    /**
     * The two lines are mutually exclusive: enabled=true shows the deduction line and hides live
     * support, and enabled=false does the reverse.
     */
    private fun handleDeductionOption(enabled: Boolean) = ui {
        featuresListView.deductionLineView.visible(enabled)
        featuresListView.liveSupportLineView.visible(!enabled)
    }

    private fun handleOffer(visible: Boolean) = ui {
        offerContinerView.offerView.visible(visible)
    }

    private fun handleTrialInProgressState(inProgress: Boolean) = withViews {
        btnContinue.setText(R.string.text_continue_paywall_onboarding)
    }

    /**
     * Events other than Close, OpenSignIn and OpenMain are ignored.
     */
    private fun handleEvent(event: Event) {
        when (event) {
            is Event.Close -> closeFragment()
            is Event.OpenSignIn -> findNavController().navigate(R.id.action_global_auth)
            is Event.OpenMain -> findNavController().navigate(R.id.action_global_main)
            else -> Unit
        }
    }

    /**
     * PaywallActionCallback entry point; the view model receives the activity along with the
     * click.
     */
    override fun deductItClicked() {
        paywallViewModel.onDeductFromDialogClicked(requireActivity())
    }
}
