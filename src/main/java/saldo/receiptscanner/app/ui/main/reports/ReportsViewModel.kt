/*
 * Serves the report list filtered by a title search. At construction the reports stream from
 * getReportsUpdates becomes a source of the reports mediator, and every emission goes through
 * show, which posts only reports whose title contains the current query, ignoring case. search
 * stores the query and refilters the last loaded list at once. Clicks become one-shot events: a
 * long click asks for report actions, a short click opens the report.
 */
package saldo.receiptscanner.app.ui.main.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle

import com.braterel.core.analytics.AnalyticsCore

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.domain.usecase.expenses.GetExpensesUpdates
import saldo.receiptscanner.app.domain.usecase.reports.DeleteLocalReport
import saldo.receiptscanner.app.domain.usecase.reports.GetReportsUpdates
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class ReportsViewModel @Inject constructor(
    getExpensesUpdates: GetExpensesUpdates,
    private val getReportsUpdates: GetReportsUpdates,
    private val deleteLocalReport: DeleteLocalReport,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsCore: AnalyticsCore
) : AppViewModel() {

    val event: SingleLiveEvent<Event> by lazy { SingleLiveEvent<Event>() }

    private val liveReports: LiveData<List<Report>> by lazy {
        getReportsUpdates()
    }

    val reports: MediatorLiveData<List<Report>> = MediatorLiveData<List<Report>>()

    /** The reports shown are those whose title holds this text; blank shows them all. */
    private var query = ""

    init {
        enableLiveUpdates()
    }

    fun reportClicked(report: Report, isLongClick: Boolean) {
        async {
            when {
                isLongClick -> event.postValue(Event.OpenReportActions(report))
                !isLongClick -> event.postValue(Event.OpenReport(report))
            }
        }
    }

    fun resetSearch() = search("")

    fun search(query: String) {
        this.query = query
        // Before the first list arrives, value is null, so nothing is posted and the next emission
        // applies the stored query.
        liveReports.value?.let(::show)
    }

    /**
     * An empty query is contained in every title, so resetSearch shows the full list.
     */
    private fun show(all: List<Report>) = reports.postValue(all.filter { it.title.contains(query, ignoreCase = true) })

    private fun enableLiveUpdates() {
        reports.addSource(liveReports, ::show)
    }

    private fun disableLiveUpdates() {
        reports.removeSource(liveReports)
    }
}
