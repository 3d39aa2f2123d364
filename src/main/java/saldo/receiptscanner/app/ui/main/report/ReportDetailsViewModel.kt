/*
 * Backs a report editing screen. It keeps the edited report and an untouched snapshot in
 * SavedStateHandle, lets the user change the title, the date and the list of report expenses, and
 * recomputes the total after each list change. Most changes go through the stored report, and then
 * the matching update*UI methods post fresh ViewState values. The save button is enabled only when
 * the report differs from the snapshot and its title is not blank. init must run first: it creates
 * the report and snapshot if none is stored and caches the three permission checks. Saving resets
 * the snapshot, so the screen then counts as unchanged.
 */
package saldo.receiptscanner.app.ui.main.report

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import org.joda.time.DateTime
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.data.entities.ReportExpense
import saldo.receiptscanner.app.data.entities.toReportExpense
import saldo.receiptscanner.app.domain.usecase.account.CanPreviewReport
import saldo.receiptscanner.app.domain.usecase.account.CanSaveReport
import saldo.receiptscanner.app.domain.usecase.account.CanSendReport
import saldo.receiptscanner.app.domain.usecase.converter.ConvertAmount
import saldo.receiptscanner.app.domain.usecase.formats.FormatDate
import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice
import saldo.receiptscanner.app.domain.usecase.reports.CreateNewReport
import saldo.receiptscanner.app.domain.usecase.reports.GetReportCSV
import saldo.receiptscanner.app.domain.usecase.reports.InMemoryReportExpenses
import saldo.receiptscanner.app.domain.usecase.reports.SaveLocalReport
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.receiptscanner.app.ui.main.report.entities.ExportFormat
import saldo.receiptscanner.app.ui.main.report.entities.SortBy
import saldo.receiptscanner.app.utils.deepEquals
import saldo.utils.entities.Money
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class ReportDetailsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val createNewReport: CreateNewReport,
    private val saveLocalReport: SaveLocalReport,
    private val formatPrice: FormatPrice,
    private val formatDate: FormatDate,
    internal val convertAmount: ConvertAmount,
    private val inMemoryReportExpenses: InMemoryReportExpenses,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsCore: AnalyticsCore,
    private val getReportCSV: GetReportCSV,
    private val canSaveReport: CanSaveReport,
    private val canPreviewReport: CanPreviewReport,
    private val canSendReport: CanSendReport
) : AppViewModel() {

    /**
     * These are filled by init and stay false until its coroutine finishes, so a save, preview or
     * send click before then posts OpenPaywall.
     */
    private var userCanSaveReport: Boolean = false
    private var userCanPreviewReport: Boolean = false
    private var userCanSendReport: Boolean = false

    private val ctx by lazy { context }
    // Shown once: the typed title goes back through titleChanged, so a redelivered one would undo it
    private val titleView by lazy { SingleLiveEvent<ViewState.Title>() }
    private val dateView by lazy { MutableLiveData<ViewState.Date>() }
    private val expensesView by lazy { MutableLiveData<ViewState.Expenses>() }
    private val totalView by lazy { MutableLiveData<ViewState.Total>() }
    private val saveButtonView by lazy { MutableLiveData<ViewState.SaveButton>() }
    private val sortByView by lazy { MutableLiveData<ViewState.SortByState>() }
    private val exportFormatView by lazy { MutableLiveData<ViewState.ExportFormatState>() }

    /**
     * Listing the lazy delegates here forces each one to be created when the view model is
     * constructed.
     */
    override val viewState: List<MutableLiveData<out ViewState>> = listOf(
        titleView,
        dateView,
        expensesView,
        totalView,
        saveButtonView,
        sortByView,
        exportFormatView
    )

    val event by lazy { SingleLiveEvent<Event>() }

    /**
     * Each read goes to the handle, and each assignment writes the value back under the "report"
     * key, so the edit survives recreation of the view model.
     */
    private var report: Report?
        get() = savedStateHandle["report"]
        set(value) = savedStateHandle.set("report", value)

    /**
     * This is the baseline for the dirty checks in updateSaveButtonUI and closeClicked, and
     * saveReport replaces it.
     */
    private var originalReport: Report?
        get() = savedStateHandle["originalReport"]
        set(value) = savedStateHandle.set("originalReport", value)

    /**
     * These are plain fields, not saved state, so after recreation they are back to date sorting
     * and PDF export.
     */
    internal var sortBy: SortBy = SortBy.Date()
    internal var exportFormat: ExportFormat = ExportFormat.PDF()

    fun init(initialData: Report?) {
        async {
            // A report already restored from the handle is kept, and initialData is then ignored.
            // The two deepCopy calls keep edits off the caller's object and give the snapshot its
            // own copy, so in-place edits do not change it.
            if (report == null) {
                report = initialData?.deepCopy() ?: createNewReport()
                originalReport = report?.deepCopy()
            }
            // These checks run again on every init call, even when the report was restored.
            userCanPreviewReport = canPreviewReport()
            userCanSaveReport = canSaveReport()
            userCanSendReport = canSendReport()
            updateReportUI()
        }
    }

    private fun updateReportUI() {
        updateTitleUI()
        updateDateUI()
        updateExpensesUI()
        updateTotalUI()
        updateSaveButtonUI()
        updateExportUI()
        updateSortByUI()
    }

    private fun updateExportUI() {
        exportFormatView.postValue(ViewState.ExportFormatState(exportFormat))
    }

    private fun updateSortByUI() {
        sortByView.postValue(ViewState.SortByState(sortBy))
    }

    private fun updateTitleUI() {
        titleView.postValue(ViewState.Title(report?.title ?: ""))
    }

    /**
     * Nothing is posted when there is no report, so the date view keeps its last value.
     */
    private fun updateDateUI() {
        report?.date?.let {
            dateView.postValue(ViewState.Date(formatDate(it)))
        }
    }

    internal fun updateExpensesUI() {
        expensesView.postValue(ViewState.Expenses(report?.reportExpenses ?: listOf()))
    }

    internal fun updateTotalUI() {
        totalView.postValue(
            ViewState.Total(
                formatPrice.format(
                    report?.total?.value,
                    report?.total?.currency?.symbol
                )
            )
        )
    }

    /**
     * Folds each expense's total value, starting from Money(0L), and counts a missing total as
     * Money.ZERO. For example, expenses of 12.50 and 7.50 plus one with no total give 20.00. Only
     * the value is replaced; the report's currency is left as it is. The final assignment writes
     * the report back to the handle.
     */
    internal fun recalculateTotal() {
        val report = report ?: return
        val total = report.reportExpenses.fold(Money(0L)) { acc, item ->
            acc.plus(item.total?.value ?: Money.ZERO)
        }
        report.total.value = total
        this.report = report
    }

    internal fun updateSaveButtonUI() {
        async {
            // A report counts as unchanged only if == holds for the two reports and deepEquals
            // holds for their expense lists. Each list is wrapped in a single-element list before
            // the comparison.
            val equal = originalReport == report && listOf(originalReport?.reportExpenses ?: listOf()).deepEquals(
                listOf(report?.reportExpenses ?: listOf())
            )
            saveButtonView.postValue(
                ViewState.SaveButton(
                    !equal && !report?.title.isNullOrBlank()
                )
            )
        }
    }

    /**
     * The title is set on the stored object without reassigning report.
     */
    fun titleChanged(title: String) {
        report?.title = title
        updateSaveButtonUI()
    }

    fun setDate(date: DateTime) {
        report?.date = date
        updateDateUI()
        updateSaveButtonUI()
    }

    fun dateClicked() {
        val report = report ?: return
        event.postValue(Event.EditDate(report.date))
    }

    fun expenseClicked(expense: ReportExpense) {
        event.postValue(Event.EditExpense(expense))
    }

    fun addExpenseClicked() {
        // The current list is placed in the shared in-memory holder before the view is asked to
        // open expense selection.
        inMemoryReportExpenses.set(report?.reportExpenses)
        event.postValue(Event.SelectExpense)
    }

    /**
     * The given list is treated as the whole selection: it replaces every current entry, and each
     * expense's original total is converted into the report's currency.
     */
    fun expensesSelected(expenses: List<Expense>) {
        val report = report ?: return
        async {
            val reportExpenses = expenses
                .map { expense ->
                    expense.toReportExpense(
                        convertAmount(expense.originalTotal, report.total.currency)
                    )
                }
            modifyReport {
                it.reportExpenses.clear()
                it.reportExpenses.addAll(reportExpenses)
            }
            delay(50)
            recalculateTotal()
            updateExpensesUI()
            updateTotalUI()
            updateSaveButtonUI()
        }
    }

    /**
     * pos must be within 0..size of the current list, or add throws IndexOutOfBoundsException.
     */
    fun reportExpenseRollback(reportExpense: ReportExpense, pos: Int) {
        modifyReport {
            it.reportExpenses.add(pos, reportExpense)
        }

        recalculateTotal()
        updateExpensesUI()
        updateTotalUI()
        updateSaveButtonUI()
    }

    /**
     * The entry is matched by expenseId. An unknown id leaves the list as it was, but the UI is
     * still refreshed.
     */
    fun expenseEdited(reportExpense: ReportExpense) {
        modifyReport {
            val list = it.reportExpenses
            val pos = list.indexOfFirst { item ->
                item.expenseId == reportExpense.expenseId
            }
            if (pos != -1) {
                list[pos] = reportExpense
            }
        }
        recalculateTotal()
        updateExpensesUI()
        updateTotalUI()
        updateSaveButtonUI()
    }

    /**
     * remove matches by equality. recalculateTotal writes the report back once, and modifyReport
     * then writes it again.
     */
    fun deleteExpense(expense: ReportExpense) {
        modifyReport {
            it.reportExpenses.remove(expense)
            recalculateTotal()
        }
        updateExpensesUI()
        updateTotalUI()
        updateSaveButtonUI()
    }

    /**
     * This is the same dirty check as the save button, minus the title rule, so any change shows
     * the discard prompt even when the title is blank.
     */
    fun closeClicked() {
        val equal = originalReport == report && (originalReport?.reportExpenses ?: listOf()).deepEquals(
            report?.reportExpenses ?: listOf<ReportExpense>()
        )
        if (equal) {
            event.postValue(Event.Close)
        } else {
            event.postValue(Event.ShowDiscardMessage)
        }
    }

    /**
     * When the list is empty, nothing happens and no event is posted. The report is saved first.
     * For PDF, the view is asked to prepare the file, while CSV text is built here by
     * getReportCSV.
     */
    fun sendClicked() {
        if (userCanSendReport) {
            val report = report ?: return
            if (report.reportExpenses.isNotEmpty()) {
                async {
                    saveReport(report)
                    when (exportFormat) {
                        is ExportFormat.PDF -> {
                            event.postValue(Event.PreparePdf(report))
                        }
                        is ExportFormat.CSV -> {
                            event.postValue(Event.PrepareCSV(getReportCSV(report)))
                        }
                    }
                }
            }
        } else {
            event.postValue(Event.OpenPaywall("send_report"))
        }
    }

    fun previewClicked() {
        if (userCanPreviewReport) {
            val report = report ?: return
            if (report.reportExpenses.isNotEmpty()) {
                async {
                    saveReport(report)
                    event.postValue(Event.Preview(report))
                }
            }
        } else {
            event.postValue(Event.OpenPaywall("preview_report"))
        }
    }

    /**
     * Unlike preview and send, saving is allowed with an empty expense list.
     */
    fun saveClicked() {
        if (userCanSaveReport) {
            val report = report ?: return
            async {
                saveReport(report)
            }
        } else {
            event.postValue(Event.OpenPaywall("save_report"))
        }
    }

    /**
     * The order is analytics, local save, then sync scheduling. Afterwards the report and the
     * snapshot each get a separate fresh copy, so later edits can differ from the snapshot again,
     * and the save button is recomputed as disabled.
     */
    private suspend fun saveReport(report: Report) {
        handleSaveEvent(report)
        saveLocalReport(report)
        scheduleSyncData(ctx)
        this.report = report.deepCopy()
        originalReport = report.deepCopy()
        updateSaveButtonUI()
    }

    /**
     * The analytics event records the report date in milliseconds, title, sort and export choices,
     * total in dollars, currency code and expense count. receipt_attached is always sent as true.
     */
    private fun handleSaveEvent(report: Report) {
        analyticsCore.sendEvent("report_saved") {
            put("date", "${report.date.millis}")
            put("title", report.title)
            put("sort_by", if (sortBy is SortBy.Category) "category" else "date")
            put("export_format", if (exportFormat is ExportFormat.CSV) "csv" else "pdf")
            put("receipt_attached", true)
            put("total", "${report.total.value.dollars}")
            put("currency", report.total.currency.code)
            put("receipts_count", report.reportExpenses.size)
        }
    }

    /**
     * The report is saved, and then its title, a fixed message body and the file are posted for
     * sending. With no report, the coroutine just returns.
     */
    fun sendReport(file: File) {
        async {
            val report = report ?: return@async
            saveReport(report)
            event.postValue(
                Event.SendReportFile(
                    report.title,
                    "\n\nA PDF copy of the report has been attached.",
                    file
                )
            )
        }
    }

    fun shareReport(file: File) {
        async {
            val report = report ?: return@async
            saveReport(report)
            event.postValue(Event.ShareReportFile(file))
        }
    }

    /**
     * This does nothing when there is no report. Otherwise it runs the action on the stored object
     * and writes it back to the handle.
     */
    internal fun modifyReport(action: (Report) -> Unit) {
        val report = report ?: return
        action.invoke(report)
        this.report = report
    }

    fun discardChangesClicked() {
        event.postValue(Event.Close)
    }

    fun sortByClicked() {
        event.postValue(Event.ShowSortByDialog)
    }

    fun exportFormatClicked() {
        event.postValue(Event.ShowExportFormat)
    }

    fun exportFormatPicked(format: ExportFormat) {
        exportFormat = format
        exportFormatView.postValue(ViewState.ExportFormatState(format))
    }

    /**
     * The list is sorted in place, without writing the report back or recomputing the save button.
     */
    fun sortByPicked(sortBy: SortBy) {
        this.sortBy = sortBy
        sortByView.postValue(ViewState.SortByState(sortBy))
        val comparator = when (sortBy) {
            is SortBy.Date -> comparatorByDate
            is SortBy.Category -> comparatorByCategory
        }
        report?.reportExpenses?.sortWith(comparator)
        updateExpensesUI()
    }

    /**
     * String templates turn a null categoryName into the text "null", which is then compared like
     * any other name.
     */
    private val comparatorByCategory: Comparator<ReportExpense>
        get() = Comparator { a, b -> "${a.categoryName}".compareTo("${b.categoryName}") }

    // newest first
    private val comparatorByDate: Comparator<ReportExpense>
        get() = Comparator { a, b -> b.date.millis.compareTo(a.date.millis) }

    /**
     * A prepared PDF is handed straight on as a share event, without saving again.
     */
    fun pdfPrepared(file: File) {
        event.postValue(Event.ShareReportFile(file))
    }
}
