/*
 * Shows the update-migration welcome screen and sends the user either to sign-in or on as a guest.
 * Each button click logs an analytics event with a "flow" attribute, then calls the view model.
 * The view model answers through its event stream, and handleEvent turns those events into
 * navigation. The observer is registered before the buttons get listeners, so it is in place
 * before any click can post an event.
 */
package saldo.receiptscanner.app.ui.splash.update.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.braterel.core.analytics.AnalyticsCore
import com.braterel.core.extensions.setOnSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentStartMigrationBinding
import saldo.receiptscanner.app.ui.base.BaseFragment
import saldo.receiptscanner.app.ui.splash.Event
import saldo.utils.lifecycle.observe

@AndroidEntryPoint(BaseFragment::class)
class StartMigrationFragment : Hilt_StartMigrationFragment<FragmentStartMigrationBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration changes
     * but not leaving the fragment.
     */
    private val startMigrationViewModel: StartMigrationViewModel by viewModels()
    @Inject
    lateinit var analyticsCore: AnalyticsCore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = FragmentStartMigrationBinding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so coming back to this screen from the back stack logs it
        // again.
        analyticsCore.sendEvent("upd_welcome_shown")

        observe(startMigrationViewModel.event, ::handleEvent)

        ui {
            btnContinue.setOnSafeClickListener {
                // Both buttons send the same event name; only the "flow" value, "sign_in" or
                // "guest_access", tells them apart.
                analyticsCore.sendEvent("upd_welcome_button_clicked") {
                    put("flow", "sign_in")
                }

                startMigrationViewModel.continueClicked()
            }
            btnNotReady.setOnSafeClickListener {
                analyticsCore.sendEvent("upd_welcome_button_clicked") {
                    put("flow", "guest_access")
                }

                startMigrationViewModel.notReadyClicked()
            }
        }
    }

    /**
     * Only the two navigation events are acted on; any other Event subtype falls through to Unit
     * and is ignored.
     */
    private fun handleEvent(event: Event) {
        when(event) {
            is Event.NavigateToAuth -> {
                // The "place" argument tells the auth destination it was opened from migration.
                findNavController().navigate(R.id.action_global_auth, bundleOf("place" to "migration"))
            }
            is Event.NavigateToMain -> {
                findNavController().navigate(R.id.action_global_main)

                // Called only after navigate has been issued for the main destination.
                openEmailClient()
            }
            else -> Unit
        }
    }
}
