/*
 * Shows the onboarding step where the user either scans a real receipt or picks a sample, and
 * turns that choice into navigation. Each button click calls the view model, which posts an Event.
 * The fragment observes the event stream and navigates to the matching destination. Android calls
 * onCreateView before onViewCreated, so the binding is inflated before the listeners are wired.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.braterel.core.extensions.navigateSafe
import com.braterel.core.lifecycle.observe
import com.braterel.core.extensions.setOnSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentIntroSelectReceiptFlowBinding
import saldo.receiptscanner.app.ui.base.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class IntroSelectReceiptFlowFragment :
    Hilt_IntroSelectReceiptFlowFragment<FragmentIntroSelectReceiptFlowBinding>() {

    private val viewModel: IntroSelectReceiptFlowViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentIntroSelectReceiptFlowBinding.inflate(inflater)
        attachViews(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        // The events observed here come only from the two click handlers set in initControls.
        observe(viewModel.event, ::handleEvent)
    }

    private fun initControls() = withViews {
        btnScanReceipt.setOnSafeClickListener {
            viewModel.takePhotoClicked()
        }

        btnNoReceipt.setOnSafeClickListener {
            viewModel.selectSampleClicked()
        }
    }

    /**
     * Maps each Event to its navigation action in the nav graph, using navigateSafe rather than
     * calling navigate directly.
     */
    private fun handleEvent(event: Event) {
        when (event) {
            is Event.TakePhoto -> findNavController().navigateSafe(R.id.action_take_photo)
            is Event.SelectSample -> findNavController().navigateSafe(R.id.action_open_select_sample)
        }
    }
}
