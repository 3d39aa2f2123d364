/*
 * Bottom-sheet dialog that lets the user choose the system default, dark or light theme. Each row
 * click is passed to the view model. Its view-state stream marks which row is active, and its
 * currentMode stream drives applyMode, which sets the night mode and closes the dialog. Views are
 * reached through the nullable views/withViews, so UI updates do nothing once the views are gone.
 */
package saldo.receiptscanner.app.ui.main.more.theme

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.BindingBottomDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import saldo.receiptscanner.app.databinding.BottomDialogSettingsThemeBinding
import saldo.utils.extensions.setActiveFlag
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.lifecycle.observe
import saldo.utils.extensions.observeViewState

@Suppress("ImplicitThis")
@AndroidEntryPoint(BindingBottomDialog::class)
class SelectThemeDialog : Hilt_SelectThemeDialog<BottomDialogSettingsThemeBinding>() {

    private val selectThemeViewModel: SelectThemeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomDialogSettingsThemeBinding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectThemeViewModel.let { viewModel ->
            observeViewState(viewModel.viewState, ::updateUI)
            // Every currentMode emission, null included, ends in popBackStack, so an emission here
            // always dismisses the dialog.
            observe(viewModel.currentMode, ::applyMode)
        }
        withViews {
            tvSystemDefault.setOnSafeClickListener { selectThemeViewModel.systemDefaultClicked() }
            tvDark.setOnSafeClickListener { selectThemeViewModel.darkClicked() }
            tvLight.setOnSafeClickListener { selectThemeViewModel.lightClicked() }
        }
    }

    private fun updateUI(viewState: ViewState) {
        when (viewState) {
            is ViewState.SystemDefault -> {
                views?.tvSystemDefault?.setActiveFlag(viewState.active)
            }
            is ViewState.Dark -> {
                views?.tvDark?.setActiveFlag(viewState.active)
            }
            is ViewState.Light -> {
                views?.tvLight?.setActiveFlag(viewState.active)
            }
        }
    }

    private fun applyMode(theme: Int?) {
        // With no attached activity there is nothing to apply the mode to or navigate from, so the
        // emission is dropped.
        val activity = activity ?: return
        if (theme != null && activity is AppCompatActivity) {
            // setDefaultNightMode applies process-wide, and AppCompat recreates running activities
            // to use it; a null theme leaves the mode unchanged.
            AppCompatDelegate.setDefaultNightMode(theme)
        }
        // Runs even when the theme is null or the activity is not an AppCompatActivity, so the
        // dialog still closes.
        findNavController().popBackStack()
    }
}
