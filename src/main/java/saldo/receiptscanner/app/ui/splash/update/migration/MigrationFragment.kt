/*
 * Shows a data-migration screen: the fragment inflates its binding, observes the view model's
 * events and migration state, and passes button clicks back to the view model. Each state update
 * toggles the loading view and, on success or failure, swaps the icon, texts and retry button and
 * sends an analytics event. A NavigateToMain event moves to the main screen.
 */
package saldo.receiptscanner.app.ui.splash.update.migration

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.braterel.core.analytics.AnalyticsCore
import com.braterel.core.extensions.setOnSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentMigrationBinding
import saldo.receiptscanner.app.ui.splash.Event
import saldo.utils.lifecycle.observe

@AndroidEntryPoint(BaseFragment::class)
class MigrationFragment : Hilt_MigrationFragment<FragmentMigrationBinding>() {

    @Inject
    lateinit var analyticsCore: AnalyticsCore

    private val migrationViewModel: MigrationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = FragmentMigrationBinding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered once the view exists, because both handlers change views.
        observe(migrationViewModel.event, ::handleEvent)
        observe(migrationViewModel.migrationState, ::handleState)

        ui {
            btnStartWorking.setOnSafeClickListener {
                migrationViewModel.startWorkingClicked()
            }
            btnRetry.setOnSafeClickListener {
                migrationViewModel.retryClicked()
            }
        }
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.NavigateToMain -> findNavController().navigate(R.id.action_global_main)
            else -> {}
        }
    }

    private fun handleState(state: ViewState.MigrationState?) {
        ui {
            // A null state hides the loading view and leaves the other views unchanged.
            loadingView.isVisible = state?.isRunning == true
            // Success is checked first, so a state with both flags set shows the success screen.
            if (state?.isSucceeded == true) {
                ivIcon.setImageResource(R.drawable.ic_circle_all_done)
                tvTitle.setText(getString(R.string.text_all_done))
                tvDescription.setText(getString(R.string.text_your_data_is_stored))
                btnRetry.isGone = true
                // This analytics event is sent on every succeeded state that arrives, not just the
                // first.
                analyticsCore.sendEvent("upd_migration_finished_shown") { put("result", "success") }
            } else if (state?.isFailed == true) {
                ivIcon.setImageResource(R.drawable.ic_circle_email)
                tvTitle.setText(getString(R.string.text_something_went_wrong))
                tvDescription.setText(getString(R.string.text_your_data_is_not_linked_try_again))
                // A running or null state leaves the retry button as the last result set it.
                btnRetry.isVisible = true
                analyticsCore.sendEvent("upd_migration_finished_shown") { put("result", "fail") }
            }
        }
    }
}
