/*
 * Runs the onboarding step where a sample receipt is chosen. Each sample button ticks its checkbox
 * and reports the choice to the view model; the add-receipt and continue buttons also go only to
 * the view model. The view model answers through an event stream that this fragment turns into
 * navigation. Views are wired and the stream is observed in onViewCreated, after onCreateView has
 * inflated the binding.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_sample

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.BaseFragment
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
import saldo.receiptscanner.app.databinding.FragmentIntroSelectReceiptSampleBinding

@AndroidEntryPoint(BaseFragment::class)
class IntroSelectReceiptSampleFragment : Hilt_IntroSelectReceiptSampleFragment<FragmentIntroSelectReceiptSampleBinding>() {
    private val viewModel: IntroSelectReceiptSampleViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentIntroSelectReceiptSampleBinding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        with(viewModel) {
            // Events go to handleEvent through the core lifecycle observe helper.
            observe(event, ::handleEvent)
        }
    }

    private fun initControls() = withViews {
        btnBack.setOnSafeClickListener { findNavController().popBackStack() }
        // In each sample handler, the checkbox is ticked before the view model hears of the click.
        // No code here unticks the other checkboxes.
        btnSample1.setOnSafeClickListener {
            cbSample1.isChecked = true
            viewModel.onSample1Clicked()
        }
        btnSample2.setOnSafeClickListener {
            cbSample2.isChecked = true
            viewModel.onSample2Clicked()
        }
        btnSample3.setOnSafeClickListener {
            cbSample3.isChecked = true
            viewModel.onSample3Clicked()
        }
        btnSample4.setOnSafeClickListener {
            cbSample4.isChecked = true
            viewModel.onSample4Clicked()
        }
        btnSample5.setOnSafeClickListener {
            cbSample5.isChecked = true
            viewModel.onSample5Clicked()
        }
        btnAddReceipt.setOnSafeClickListener { viewModel.onAddReceiptClicked() }
        btnContinue.setOnSafeClickListener { viewModel.oFinishIntroSelected() }
    }

    /**
     * Add-receipt opens the take-photo action, and auth opens the global auth action.
     */
    private fun handleEvent(event: Event) {
        when (event) {
            is Event.OpenAddReceipt -> findNavController().navigateSafe(R.id.action_take_photo)
            is Event.OpenAuth -> findNavController().navigateSafe(R.id.action_global_auth)
        }
    }
}
