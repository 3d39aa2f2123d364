/*
 * Bottom dialog offering actions on a single report. onCreateView inflates the binding and
 * attaches it to the base dialog. onViewCreated subscribes to the view model's events, wires the
 * delete button and passes the report from the fragment arguments to the view model. Tapping
 * delete logs an analytics event, then asks the view model to delete. A Close event pops the
 * dialog off the navigation back stack, and OpenPaywall does nothing.
 */
package saldo.receiptscanner.app.ui.main.reports.report_action

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.BindingBottomDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.braterel.core.analytics.AnalyticsCore

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.databinding.BottomDialogReportActionBinding
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.lifecycle.observe

@AndroidEntryPoint(BindingBottomDialog::class)
class ReportActionDialog : Hilt_ReportActionDialog<BottomDialogReportActionBinding>() {

    @Inject lateinit var analyticsCore: AnalyticsCore

    internal val expenseActionViewModel: ReportActionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomDialogReportActionBinding.inflate(inflater)
        attachViews(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(expenseActionViewModel.event, ::handleEvent)
        initControls()
        // The report is null when arguments are missing or hold nothing under this key, and the
        // event observer is already attached before init runs.
        expenseActionViewModel.init(arguments?.getParcelable<Report>("ReportCallback.REPORT_EXTRA"))
    }

    internal fun handleEvent(event: Event) {
        when (event) {
            is Event.Close -> findNavController().popBackStack()
            is Event.OpenPaywall -> Unit
        }
    }

    private fun initControls() = withViews {
        tvDelete.setOnSafeClickListener {
            analyticsCore.sendEvent("reports_list_report_deleted")
            expenseActionViewModel.deleteClicked()
        }
    }

}
