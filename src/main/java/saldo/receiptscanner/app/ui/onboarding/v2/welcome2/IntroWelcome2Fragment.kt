/*
 * Shows the second onboarding welcome screen and moves on to the third screen. A continue tap
 * calls the view model. The view model posts NextStep on its event stream. The fragment observes
 * that stream and navigates when the event arrives.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome2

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
import saldo.receiptscanner.app.databinding.FragmentIntroWelcome2Binding

@AndroidEntryPoint(BaseFragment::class)
class IntroWelcome2Fragment : Hilt_IntroWelcome2Fragment<FragmentIntroWelcome2Binding>() {

  private val viewModel by viewModels<IntroWelcome2ViewModel>()

  /**
   * Inflates the binding without a parent, hands it to attachViews, and returns its root view.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = FragmentIntroWelcome2Binding.inflate(inflater).also(attachViews).root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initControls()

    // Routes each event the view model posts to handleEvent.
    observe(viewModel.event) { handleEvent(it) }
  }

  private fun initControls() {
    withViews {
      btnContinue.setOnSafeClickListener { viewModel.btnContinueClicked() }
    }
  }

  private fun handleEvent(event: Event) {
    when (event) {
      // Leaves for the third welcome screen through the action_open_welcome3 navigation action.
      Event.NextStep -> findNavController().navigateSafe(R.id.action_open_welcome3)
    }
  }

}
