/*
 * Shows the fourth onboarding welcome screen and routes its continue button through the view
 * model. The click only calls the view model, which posts a NextStep event. The fragment observes
 * that event and navigates to the receipt-selection flow.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome4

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
import saldo.receiptscanner.app.databinding.FragmentIntroWelcome4Binding
import saldo.receiptscanner.app.ui.base.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class IntroWelcome4Fragment :
    Hilt_IntroWelcome4Fragment<FragmentIntroWelcome4Binding>() {

    internal val viewModel: IntroWelcome4ViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentIntroWelcome4Binding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        // Observing in onViewCreated ties the subscription to this view's lifecycle.
        observe(viewModel.event, ::handleEvent)
    }

    private fun initControls() {
        withViews {
            btnContinue.setOnSafeClickListener { viewModel.btnContinueClicked() }
        }
    }

    /**
     * Exhaustive over the sealed Event type, so a new event subclass must gain a branch here.
     */
    internal fun handleEvent(event: Event) {
        when (event) {
            Event.NextStep -> findNavController().navigateSafe(R.id.action_open_select_receipt_flow)
        }
    }
}
