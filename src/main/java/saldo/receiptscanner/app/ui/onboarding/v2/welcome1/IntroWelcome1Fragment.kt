/*
 * Runs the first welcome onboarding screen. It inflates the binding, wires the continue button to
 * the view model, and then listens for the view model's events. Each NextStep event navigates to
 * the second welcome screen.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome1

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
import saldo.receiptscanner.app.databinding.FragmentIntroWelcome1Binding

@AndroidEntryPoint(BaseFragment::class)
internal class IntroWelcome1Fragment : Hilt_IntroWelcome1Fragment<FragmentIntroWelcome1Binding>() {

    /**
     * viewModels() scopes this view model to the fragment, so it survives configuration changes
     * along with the fragment.
     */
    private val viewModel: IntroWelcome1ViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding goes through attachViews before its root is returned, and withViews later
        // relies on it.
        return FragmentIntroWelcome1Binding.inflate(inflater)
            .also(attachViews)
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        // Observation starts after the button is wired, so a click can never emit an event before
        // there is a listener.
        observe(viewModel.event, ::handleEvent)
    }

    private fun initControls() = withViews{
        btnContinue.setOnSafeClickListener {
            viewModel.btnContinueClicked()
        }
    }

    /**
     * Used as an expression body, this when must cover every subclass of the sealed Event, so
     * adding an event will not compile until it gets a branch here.
     */
    private fun handleEvent(event: Event) = when(event) {
        is Event.NextStep -> {
            findNavController().navigateSafe(R.id.action_open_welcome2)
        }
    }
}
