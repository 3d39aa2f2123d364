/*
 * Keeps the report chosen for a report action and deletes it on request. init copies the passed
 * report into SavedStateHandle once, so the copy survives recreation, and posts Close when no
 * report is given. deleteClicked removes the stored report locally, schedules a data sync and then
 * closes the screen.
 */
package saldo.receiptscanner.app.ui.main.reports.report_action

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.domain.usecase.reports.DeleteLocalReport
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class ReportActionViewModel @Inject constructor(
    @ApplicationContext
    context: Context,
    private val deleteLocalReport: DeleteLocalReport,
    private val savedStateHandle: SavedStateHandle
) : AppViewModel() {

    val event by lazy { SingleLiveEvent<Event>() }

    private val ctx by lazy { context }

    /**
     * Backed by SavedStateHandle under the "expense" key, so the value outlives view model
     * recreation and every read gets the saved state.
     */
    private var report: Report?
        get() = savedStateHandle["expense"]
        set(value) {
            savedStateHandle["expense"] = value
        }

    fun init(initialReport: Report?) {
        if (initialReport == null) {
            event.postValue(Event.Close)
            return
        }

        async {
            // Only the first init stores a copy; later calls, for example after recreation, leave
            // the saved report as it is.
            if (report == null) {
                report = initialReport.deepCopy()
            }
        }
    }

    fun deleteClicked() {
        async {
            report?.let {
                deleteLocalReport(it)
                scheduleSyncData(ctx)
            }
            // Close is posted even when no report is stored, so the screen never stays open after
            // a delete tap.
            event.postValue(Event.Close)
        }
    }
}
