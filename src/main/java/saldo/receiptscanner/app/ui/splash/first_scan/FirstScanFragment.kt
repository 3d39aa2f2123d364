/*
 * Runs the onboarding step that offers to scan a first receipt or skip it. The two buttons only
 * forward clicks to FirstScanViewModel, which posts a FirstScanEvent. The fragment observes those
 * events and turns each one into a destination: the scanner, the paywall, or the main screen
 * through the activity-level view model. Navigation arguments set what each destination does when
 * it closes.
 */
package saldo.receiptscanner.app.ui.splash.first_scan

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.braterel.core.extensions.setOnSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentFirstScanBinding
import saldo.receiptscanner.app.ui.MainActivityViewModel
import saldo.receiptscanner.app.ui.callbacks.Extensions
import saldo.utils.lifecycle.observe

@AndroidEntryPoint(BaseFragment::class)
class FirstScanFragment : Hilt_FirstScanFragment<FragmentFirstScanBinding>() {

    internal val firstScanViewModel: FirstScanViewModel by viewModels()

    /**
     * Scoped to the host activity, so openMain reaches the activity's own view model instance
     * rather than a fragment-owned copy.
     */
    private val mainActivityViewModel by activityViewModels<MainActivityViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = FragmentFirstScanBinding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(Extensions) { setupExpenseCallback() }
        // Every event the view model posts is routed to handleEvent.
        observe(firstScanViewModel.event, ::handleEvent)

        ui {
            skipView.setOnSafeClickListener {
                firstScanViewModel.onSkipScanningClicked()
            }
            scanView.setOnSafeClickListener {
                firstScanViewModel.onScanClicked()
            }
        }
    }

    /**
     * Only these three event types lead to an action; any other FirstScanEvent is ignored.
     */
    internal fun handleEvent(event: FirstScanEvent) {
        if (event is FirstScanEvent.OpenScanner) {
            openScanner()
        } else if (event is FirstScanEvent.OpenMain) {
            mainActivityViewModel.openMain()
        } else if (event is FirstScanEvent.OpenPaywall) {
            openPaywall()
        }
    }

    private fun openPaywall() {
        // Reached from skipping without premium; the arguments mark the onboarding as the origin
        // and request the main screen on close.
        findNavController().navigate(R.id.action_onboarding_open_paywall, Bundle().apply {
            putBoolean("openMainOnClose", true)
            putString("place", "onboarding")
        })
    }

    private fun openScanner() {
        // After scanning, the arguments request a new receipt and the paywall on close.
        findNavController().navigate(R.id.action_onboarding_open_scanner, Bundle().apply {
            putBoolean("openPaywallOnClose", true)
            putBoolean("createReceipt", true)
        })
    }
}
