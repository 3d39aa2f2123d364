/*
 * Shows a bottom sheet of actions for one Expense, which arrives in the fragment arguments and is
 * passed to ExpenseActionViewModel.init. The view model's state and event streams are observed
 * before init runs. A delete tap logs an analytics event, then asks the view model to delete. A
 * Close event pops the dialog off the navigation back stack.
 */
package saldo.receiptscanner.app.ui.main.expenses.expense_action

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.BindingBottomDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.databinding.BottomDialogExpenseActionBinding
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.lifecycle.observe
import saldo.utils.extensions.observeViewState

@AndroidEntryPoint(BindingBottomDialog::class)
class ExpenseActionDialog : Hilt_ExpenseActionDialog<BottomDialogExpenseActionBinding>() {

    private val expenseActionViewModel: ExpenseActionViewModel by viewModels()

    @Inject
    lateinit var analyticsCore: AnalyticsCore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BottomDialogExpenseActionBinding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewState(expenseActionViewModel.viewState, ::updateUI)
        observe(expenseActionViewModel.event, ::handleEvent)
        initControls()
        // If the arguments are missing or hold no Expense under this key, init receives null.
        expenseActionViewModel.init(arguments?.getParcelable<Expense>("ExpenseCallback.EXPENSE_EXTRA"))
    }

    private fun handleEvent(event: Event) {
        // Any other event type is ignored.
        if (event is Event.Close) findNavController().popBackStack()
    }

    private fun initControls() = withViews {
        tvDelete.setOnSafeClickListener {
            analyticsCore.sendEvent("expenses_list_expense_deleted")
            expenseActionViewModel.deleteClicked()
        }
    }

    private fun updateUI(viewState: ViewState) {
        if (viewState is ViewState.Empty) {
            // One flag drives both views, so the delete action and the empty label are never shown
            // together. A null views skips the update.
            views?.tvDelete?.isGone = viewState.isVisible
            views?.tvEmpty?.isVisible = viewState.isVisible
        }
    }
}
