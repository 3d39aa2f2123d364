/*
 * Shows one promoted app's details. On view creation it hands the optional SaldoApp argument to
 * SaldoAppViewModel, binds the injected features adapter and the buttons, then observes the view
 * model's features, view state and events. Each ViewState subtype updates a single view, so icon,
 * title, text and button label arrive as separate emissions. A LaunchApp event starts the app if a
 * launch intent succeeds, otherwise it opens the app's store page.
 */
package saldo.receiptscanner.app.ui.main.more.more_apps

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.braterel.core.apps.SaldoApp
import com.braterel.core.extensions.observeViewState
import com.braterel.core.extensions.openGooglePlay
import com.braterel.core.extensions.setOnSafeClickListener
import com.braterel.core.lifecycle.observe
import dagger.hilt.android.AndroidEntryPoint
import saldo.receiptscanner.app.databinding.FragmentSaldoAppBinding
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class SaldoAppFragment : Hilt_SaldoAppFragment<FragmentSaldoAppBinding>() {

    companion object {
        /**
         * Key under which the caller stores a SaldoApp in the fragment arguments; onViewCreated
         * reads it and then removes it.
         */
        const val ARGUMENT_MORE_APP = "SaldoAppFragment.ARGUMENT_MORE_APP"
    }

    @Inject
    lateinit var saldoAppFeaturesAdapter: SaldoAppFeaturesAdapter

    private val viewModel: SaldoAppViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentSaldoAppBinding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // the argument is consumed so it is not applied again
        viewModel.withMoreApp(
            (arguments?.get(ARGUMENT_MORE_APP) as? SaldoApp)?.also {
                // Removal runs only when the value casts to SaldoApp; otherwise withMoreApp
                // receives null and the entry stays.
                arguments?.remove(ARGUMENT_MORE_APP)
            }
        )

        initControls()

        observe (viewModel.features) {
            // A null feature list is passed as an empty list, which clears the adapter.
            saldoAppFeaturesAdapter.updateData(it.orEmpty())
        }
        observeViewState(viewModel.viewState, ::updateUI)
        observe (viewModel.event, ::handleEvent)
    }

    private fun initControls() = ui {
        rvFeatures.adapter = saldoAppFeaturesAdapter
        btnClose.setOnSafeClickListener {
            findNavController().popBackStack()
        }
        btnGetApp.setOnSafeClickListener {
            // The fragment takes no action here; the view model's answer comes back as an event to
            // handleEvent.
            viewModel.onGetAppClicked()
        }
    }

    /**
     * Null or unmatched states leave the views unchanged.
     */
    private fun updateUI(viewState: ViewState?) {
        when (viewState) {
            is ViewState.Icon -> ui {
                ivIcon.setImageResource(viewState.icon)
            }
            is ViewState.Title -> ui {
                tvAppName.setText(viewState.title)
            }
            is ViewState.Text -> ui {
                tvAppText.setText(viewState.text)
            }
            is ViewState.Button -> ui {
                btnGetApp.setText(viewState.text)
            }
            else -> Unit
        }
    }

    private fun handleEvent(event: Event?) {
        // Null events are ignored.
        event ?: return
        when (event) {
            is Event.LaunchApp -> {
                runCatching {
                    // requireNotNull turns a null launch intent into an exception, so both a
                    // missing intent and a failing startActivity reach onFailure.
                    val intent = requireNotNull(event.app.getLaunchIntent(ctx))
                    startActivity(intent)
                    // at this point we know the app was found
                }.onFailure { error ->
                    Timber.w(error)
                    // assuming the app was not found
                    openGooglePlay(event.app.applicationId)
                }
            }
            is Event.Close -> Unit
        }
    }
}
