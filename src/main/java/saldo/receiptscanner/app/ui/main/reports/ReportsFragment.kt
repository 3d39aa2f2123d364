/*
 * Shows the user's reports in a scrolling list, logs analytics for views and clicks, and keeps the
 * list in step with the activity's search bar. A list click is logged, then passed to
 * ReportsViewModel, which answers through its event stream; handleEvent either hands the report to
 * the activity-scoped MainViewModel or navigates to the report actions screen. Search state flows
 * the other way: MainViewModel's open flag changes list padding and scroll, and its query drives
 * filtering in ReportsViewModel.
 */
package saldo.receiptscanner.app.ui.main.reports

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.ScrolledBindingFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentReportsBinding
import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice
import saldo.receiptscanner.app.domain.usecase.images.GetReceiptPhotoUri
import saldo.receiptscanner.app.ui.main.MainViewModel
import saldo.utils.extensions.observeNullable
import saldo.utils.extensions.toPx
import saldo.utils.lifecycle.observe

@AndroidEntryPoint(ScrolledBindingFragment::class)
class ReportsFragment : Hilt_ReportsFragment<FragmentReportsBinding>() {
    @Inject lateinit var analyticsCore: AnalyticsCore
    @Inject lateinit var formatPrice: FormatPrice
    @Inject lateinit var getReceiptPhotoUri: GetReceiptPhotoUri

    private val reportsViewModel by viewModels<ReportsViewModel>()
    /**
     * Scoped to the activity, so search state and report opening are shared with the host and not
     * owned by this fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override var scrollContainerId = R.id.rvReports

    /**
     * Forwards the list's scrolled-to-top state to the shared view model.
     */
    override fun updateTopBar(isScrolledToTop: Boolean) = mainViewModel.innerListScrolledToTop(isScrolledToTop)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsCore.sendEvent("reports_list_shown")

        var adapter = ReportsAdapter(formatPrice){ report, position ->
            analyticsCore.sendEvent("reports_list_report_clicked") {
                put("date", "${report.date.millis}")
                put("title", report.title)
                // Sent as true for every report, whatever it holds.
                put("receipt_attached", true)
                put("total", "${report.total.value.dollars}")
                put("currency", report.total.currency.code)
                put("receipts_count", report.reportExpenses.size)
            }
            reportsViewModel.reportClicked(report, position) }
        views?.rvReports?.adapter = adapter
        observe(reportsViewModel.reports) {
            // A null list is shown as empty, and the empty view appears for both null and empty.
            adapter.updateData(it ?: emptyList())
            views?.emptyView?.visibility = if(it.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        observe(reportsViewModel.event, ::handleEvent)
        observeNullable(mainViewModel.searchOpened) { isOpen ->
            if(isOpen == true) {
                analyticsCore.sendEvent("reports_list_search_clicked")
            }
            // A null open flag leaves the padding unchanged but still scrolls the list back to the
            // first item.
            views?.rvReports?.let {
                if(isOpen == true) it.setPadding(0,0,0,0)
                else if(isOpen == false) it.setPadding(0, 0, 0, 68.toPx)
                it.smoothScrollToPosition(0)
            }
        }
        observe(mainViewModel.searchQuery) {
            // A null or blank query clears the search instead of filtering on whitespace.
            if(!it.isNullOrBlank()) reportsViewModel.search(it)
            else reportsViewModel.resetSearch()
        }

    }

    private fun handleEvent(event: Event) {
        when(event){
            is Event.OpenReport -> mainViewModel.openReport(event.report)
            is Event.OpenReportActions -> {
                findNavController().navigate(
                    R.id.action_reports_open_report_actions,
                    Bundle().apply {
                        // The report travels as a Parcelable under this literal key, so the
                        // destination must read the same string.
                        putParcelable("ReportCallback.REPORT_EXTRA", event.report)
                    },
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentReportsBinding.inflate(inflater).also(attachViews).root
}
