/*
 * Shows the onboarding purpose list and reports the user's chosen reasons to OnboardingViewModel.
 * The adapter's pick callback marks the tapped item and enables the continue button only while
 * some item is picked, and tapping continue sends three booleans read from the adapter. The view
 * model drives the fragment back through two streams: view states toggle the continue button, and
 * an OpenMainScreen event navigates to the main destination.
 */
package saldo.receiptscanner.app.ui.splash.onboarding

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.braterel.core.analytics.AnalyticsCore
import com.braterel.core.extensions.setOnSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentOnboardingPurposeBinding
import saldo.receiptscanner.app.ui.splash.onboarding.adapters.PurposesAdapter
import saldo.utils.lifecycle.observe
import saldo.utils.extensions.observeViewState

@AndroidEntryPoint(BaseFragment::class)
class OnboardingFragment : Hilt_OnboardingFragment<FragmentOnboardingPurposeBinding>() {

    /**
     * Assigned in onViewCreated, and every read goes through a safe call with false as the
     * fallback.
     */
    private var adapter: PurposesAdapter? = null

    @Inject
    lateinit var analyticsCore: AnalyticsCore

    private val onboardingViewModel: OnboardingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = FragmentOnboardingPurposeBinding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emitted view state is handed to updateUI, which can override the enabled state that
        // item picks set.
        observeViewState(onboardingViewModel.viewState, ::updateUI)

        observe(onboardingViewModel.event) {
            when (it) {
                Event.OpenMainScreen -> findNavController().navigate(R.id.action_global_main)
                else -> {}
            }
        }

        ui {
            adapter = PurposesAdapter {
                // The adapter field is read only when the callback fires, after the assignment has
                // finished, so it refers to this same adapter.
                adapter?.setPicked(it)
                btnContinue.isEnabled = adapter?.containsPickedItem() ?: false
            }

            purposesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            purposesRecyclerView.adapter = adapter
            btnContinue.setOnSafeClickListener {
                // Each flag comes from the adapter's current picks and defaults to false if the
                // adapter is null.
                onboardingViewModel.continueClicked(
                    deductionReason = adapter?.deductionReasonPicked() ?: false,
                    reimbursementReason = adapter?.reimbursementReasonPicked() ?: false,
                    managePersonalReason = adapter?.managePersonalReceiptsReasonPicked() ?: false
                )
            }
        }
    }

    fun updateUI(viewState: ViewState) {
        ui {
            when (viewState) {
                is ViewState.ContinueButton -> {
                    btnContinue.isEnabled = viewState.enabled
                }
                is ViewState.OtherDetailedField -> {
                }
            }
        }
    }

}
