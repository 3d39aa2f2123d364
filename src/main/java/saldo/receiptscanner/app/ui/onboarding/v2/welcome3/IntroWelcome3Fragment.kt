/*
 * Runs one onboarding screen whose only control, a continue button, leads on through
 * action_open_welcome4. A click goes to the view model, which posts an Event. The fragment
 * observes those events and turns NextStep into navigation. Controls and the observer are set up
 * in onViewCreated, once the view exists.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome3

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
import saldo.receiptscanner.app.databinding.FragmentIntroWelcome3Binding

@AndroidEntryPoint(BaseFragment::class)
class IntroWelcome3Fragment : Hilt_IntroWelcome3Fragment<FragmentIntroWelcome3Binding>() {

    private val viewModel: IntroWelcome3ViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentIntroWelcome3Binding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        // The observer is tied to this fragment, so events are handled through handleEvent only
        // while it is observing.
        observe(viewModel.event, ::handleEvent)
    }

    private fun initControls() = withViews {
        btnContinue.setOnSafeClickListener { viewModel.btnContinueClicked() }
    }

    private fun handleEvent(event: Event) {
        // Each Event subclass needs its own branch here; one without a branch is silently ignored.
        when (event) {
            is Event.NextStep -> findNavController().navigateSafe(R.id.action_open_welcome4)
        }
    }

}
