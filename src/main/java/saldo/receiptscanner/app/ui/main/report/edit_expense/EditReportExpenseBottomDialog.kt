/*
 * Bottom-sheet dialog for editing one report expense. It passes the ReportExpense from its
 * arguments to the view model and forwards total edits and save clicks to it. It shows the
 * merchant name, rate and total states the view model emits, and returns the saved expense to the
 * caller when a save event arrives.
 */
package saldo.receiptscanner.app.ui.main.report.edit_expense

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import saldo.receiptscanner.app.data.entities.ReportExpense
import saldo.receiptscanner.app.databinding.BottomDialogEditReportExpenseBinding
import saldo.receiptscanner.app.ui.base.BindingBottomDialog
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.lifecycle.observe
import saldo.utils.extensions.observeViewState

class EditReportExpenseBottomDialog : BindingBottomDialog<BottomDialogEditReportExpenseBinding>() {
    private val editReportExpenseViewModel: EditReportExpenseViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return BottomDialogEditReportExpenseBinding.inflate(inflater).also(attachViews).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewState(editReportExpenseViewModel.viewState, ::updateUI)
        observe(editReportExpenseViewModel.event, ::handleEvent)

        // The argument is null when the dialog has no arguments or the key is missing, and init
        // then receives null. The same extra name is reused for the returned result.
        editReportExpenseViewModel.init(
            arguments?.getParcelable<ReportExpense>(
                "ReportCallback.EDIT_EXPENSE_EXTRA"
            )
        )

        // The listeners attach only if the binding is present when the view is created.
        views?.tvTotal?.priceView?.setOnPriceChangedListener {
            editReportExpenseViewModel.totalChanged(it)
        }

        views?.btnSave?.setOnSafeClickListener {
            editReportExpenseViewModel.saveClicked()
        }
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.SaveExpense -> returnData(
                "ReportCallback.EDIT_EXPENSE_EXTRA",
                event.expense,
                "ReportCallback.KEY"
            )
        }
    }

    override fun onStart() {
        super.onStart()

        fixPeekHeight()
    }

    private fun updateUI(viewState: ViewState) {
        // Each state updates only its own view, so title, rate and total can arrive separately and
        // in any order.
        when (viewState) {
            is ViewState.MerchantName -> views?.tvTitle?.text = viewState.text
            is ViewState.Rate -> views?.tvRate?.text = viewState.text
            is ViewState.Total -> views?.tvTotal?.priceView?.setAmount(viewState.total)
        }
    }
}
