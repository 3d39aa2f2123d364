/*
 * Shows and edits one report taken from the fragment arguments. User actions go to
 * ReportDetailsViewModel; the fragment redraws from its view-state stream and reacts to its
 * one-off events by navigating, showing dialogs, writing a CSV file or launching send intents.
 * Results from other screens arrive through the ReportCallback and SinglePickCallback overrides
 * and are passed on unchanged to the view model. The sort and export-format choices share one
 * bottom pick dialog, so the fragment records which list it opened and turns the picked index back
 * into an entry of that list. Swiping an expense row deletes it and offers undo through a
 * snackbar, which is dismissed in onStop.
 */
package saldo.receiptscanner.app.ui.main.report

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileWriter
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.data.entities.ReportExpense
import saldo.receiptscanner.app.databinding.FragmentReportDetailsBinding
import saldo.receiptscanner.app.ui.base.BaseFragment
import saldo.receiptscanner.app.ui.callbacks.Extensions
import saldo.receiptscanner.app.ui.callbacks.ReportCallback
import saldo.receiptscanner.app.ui.callbacks.SinglePickCallback
import saldo.receiptscanner.app.ui.main.report.entities.ExportFormat
import saldo.receiptscanner.app.ui.main.report.entities.SortBy
import saldo.receiptscanner.app.utils.getUri
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.lifecycle.observe
import saldo.utils.extensions.observeViewState
import saldo.utils.recycler.SwipeToDeleteCallback
import saldo.utils.view.MaterialDatePickerCreator

@AndroidEntryPoint(BaseFragment::class)
class ReportDetailsFragment :
    Hilt_ReportDetailsFragment<FragmentReportDetailsBinding>(),
    ReportCallback, SinglePickCallback {
    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes but is
     * not shared with other destinations.
     */
    private val reportDetailsViewModel: ReportDetailsViewModel by viewModels()
    @Inject
    lateinit var reportExpensesAdapter: ReportExpensesAdapter
    @Inject
    lateinit var analyticsCore: AnalyticsCore
    /**
     * Holds only the most recent undo snackbar: each swipe replaces it, and onStop dismisses
     * whichever one is current.
     */
    private var undoSnackBar: Snackbar? = null

    /**
     * Set just before the shared pick dialog opens, so onItemPicked knows which list the index
     * refers to; while it is null, picks are ignored.
     */
    private var currentDialogEvent: Event? = null

    /**
     * The order is a contract with the pick dialog: label i is built from entry i, and picked
     * position i maps back to EXPORT_FORMATS[i], so position 1 gives CSV.
     */
    private val EXPORT_FORMATS = listOf(
        ExportFormat.PDF(),
        ExportFormat.CSV()
    )
    /**
     * Same index contract for sorting: position 0 maps to Category and 1 to Date, and the labels
     * come from getSortByTitleRes in this order.
     */
    private val SORT_BY = listOf(
        SortBy.Category(),
        SortBy.Date()
    )

    /**
     * The binding is handed to attachViews before its root is returned, which is what makes views
     * and withViews usable later.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentReportDetailsBinding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Calls the Extensions setup for both callback interfaces this fragment implements, before
        // any observers or controls are wired.
        with(Extensions) { setupReportCallback(); setupSinglePickCallback() }
        analyticsCore.sendEvent("report_shown")
        // Both streams are subscribed before the view model is initialised further down, so states
        // and events produced by init reach updateUI and handleEvent.
        observeViewState(reportDetailsViewModel.viewState, ::updateUI)
        observe(reportDetailsViewModel.event, ::handleEvent)

        // The adapter and its click handler are set up first, and the touch helper is attached to
        // the same RecyclerView afterwards.
        initRecyclerExpenses()

        val swipeHandler = object : SwipeToDeleteCallback(ctx) {
            // Only expense rows can be swiped away, to the left.
            override fun getSwipeDirs(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Returning 0 disables swiping for any other holder type in the list, so only
                // expense rows can be deleted this way.
                return if (viewHolder is ReportExpensesAdapter.RecyclerItem) {
                    ItemTouchHelper.LEFT
                } else {
                    0
                }
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                super.onSwiped(viewHolder, direction)
                analyticsCore.sendEvent("report_expense_delete_from_report_clicked")
                // The position is captured now and reused by the undo action, so undoing a swipe
                // on the third row (position 2) restores it at index 2.
                val position = viewHolder.adapterPosition
                // The expense is read from the adapter before deleteExpense runs, while the
                // position still points at the swiped row.
                val expenseForDelete =
                    reportExpensesAdapter.getExpenseForDelete(position)
                reportDetailsViewModel.deleteExpense(expenseForDelete)

                withViews {
                    // Each swipe builds a new snackbar and overwrites the field, so only the
                    // latest one can be dismissed in onStop.
                    undoSnackBar = Snackbar.make(
                        rvExpenses,
                        getString(
                            R.string.text_category_name_deleted,
                            expenseForDelete.merchant
                        ),
                        Snackbar.LENGTH_LONG
                    ).setAction(R.string.text_undo) {
                        analyticsCore.sendEvent("report_undo_delete_clicked")
                        // Rolls back the exact expense and index captured at swipe time, not
                        // whatever row sits at that position now.
                        reportDetailsViewModel.reportExpenseRollback(expenseForDelete, position)
                    }.apply {
                        show()
                    }
                }
            }
        }

        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        views?.rvExpenses?.let { itemTouchHelper.attachToRecyclerView(it) }

        initControls()

        // A missing argument yields null, which is passed to init as it is; the same key is used
        // when preview bundles are built.
        reportDetailsViewModel.init(arguments?.getParcelable<Report>("ReportCallback.REPORT_EXTRA"))

        // Only the checked state of this toggle matters later, when Preview and PreparePdf build
        // their bundles; its listener just logs.
        views?.attachReceiptsView?.secondaryVisible = false
        views?.attachReceiptsView?.setOnCheckedChangeListener {
            analyticsCore.sendEvent("report_attachReceipts_clicked")
        }
    }

    private fun initControls() = withViews {
        btnClose.setOnSafeClickListener {
            reportDetailsViewModel.closeClicked()
        }
        btnSave.setOnSafeClickListener {
            analyticsCore.sendEvent("report_save_clicked")
            reportDetailsViewModel.saveClicked()
        }
        previewView.setOnSafeClickListener {
            reportDetailsViewModel.previewClicked()
        }
        // Fires on every edit, including the setText done for ViewState.Title, so a title pushed
        // by the view model is also reported back through titleChanged.
        tvTitle.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                reportDetailsViewModel.titleChanged(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        tvTitle.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                analyticsCore.sendEvent("report_title_clicked")
            }
        }

        sortByView.setOnSafeClickListener {
            analyticsCore.sendEvent("report_sort_clicked")
            reportDetailsViewModel.sortByClicked()
        }

        exportFormatView.setOnSafeClickListener {
            analyticsCore.sendEvent("report_export_clicked")
            reportDetailsViewModel.exportFormatClicked()
        }

        sendView.setOnSafeClickListener {
            analyticsCore.sendEvent("report_export_clicked")
            reportDetailsViewModel.sendClicked()
        }
    }

    /**
     * Each event maps to exactly one UI action; the navigation branches pass their data through
     * argument bundles.
     */
    private fun handleEvent(event: Event) {
        when (event) {
            is Event.Close -> findNavController().popBackStack()
            is Event.SelectExpense -> findNavController().navigate(R.id.action_report_details_select_expense)
            is Event.Preview -> findNavController().navigate(
                R.id.action_report_details_preview_report,
                Bundle().apply {
                    // The attach-photos flag is read from the toggle when the event arrives and
                    // defaults to false if the views are gone.
                    putParcelable("ReportCallback.REPORT_EXTRA", event.report)
                    putBoolean(
                        "ReportCallback.ATTACH_PHOTOS", views?.attachReceiptsView?.checked ?: false
                    )
                })
            is Event.PreparePdf -> findNavController().navigate(
                R.id.action_report_details_preview_report,
                Bundle().apply {
                    // PreparePdf opens the same preview destination as Preview and differs only by
                    // this extra true flag.
                    putBoolean("ReportCallback.PREPARE_PDF", true)
                    putParcelable("ReportCallback.REPORT_EXTRA", event.report)
                    putBoolean(
                        "ReportCallback.ATTACH_PHOTOS", views?.attachReceiptsView?.checked ?: false
                    )
                })
            is Event.PrepareCSV -> {
                // A CSV export does not go through the preview screen; it is written and shared
                // directly here.
                prepareCSV(event)
            }
            is Event.EditDate -> {
                // The picked date goes back to the view model; this fragment draws nothing for
                // ViewState.Date, so any date display is left to other code.
                MaterialDatePickerCreator.getDatePickerForTimeInterval(event.date) {
                    reportDetailsViewModel.setDate(it)
                }.show(childFragmentManager, "Event.EditDate")
            }
            is Event.ShowDiscardMessage -> {
                // Only the negative "discard" button reaches the view model; "keep editing" just
                // closes the dialog.
                MaterialAlertDialogBuilder(ctx, R.style.DiscardDialogTheme)
                    .setMessage(R.string.text_discard_changes)
                    .setNegativeButton(R.string.text_discard) { dialog, _ ->
                        dialog.dismiss()
                        reportDetailsViewModel.discardChangesClicked()
                    }
                    .setPositiveButton(R.string.text_keep_editing) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }
            is Event.ShareReportFile -> {
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // The MIME type depends only on the file extension: "csv" sends text/csv, and
                    // any other extension is sent as PDF.
                    type = if (event.file.extension == "csv") "text/csv" else "application/pdf"
                    putExtra(Intent.EXTRA_STREAM, ctx.getUri(event.file))
                }
                startActivity(Intent.createChooser(intent, getString(R.string.text_share)))
            }
            is Event.SendReportFile -> {
                val uri = ctx.getUri(event.file)
                val intent = Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_TEXT, event.body)
                    putExtra(Intent.EXTRA_SUBJECT, event.subject)
                    // The selector restricts the choice to apps that handle mailto: links, while
                    // the outer ACTION_SEND still carries the body, subject and attachment.
                    selector = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:")
                    }
                    putExtra(Intent.EXTRA_STREAM, uri)
                }
                startActivity(Intent.createChooser(intent, getString(R.string.text_help_center)))
            }
            is Event.ShowSortByDialog -> showSortByDialog()
            is Event.ShowExportFormat -> showExportFormatDialog()
            is Event.OpenPaywall -> findNavController().navigate(
                R.id.action_report_details_paywall,
                Bundle().apply {
                    // The place string is forwarded unchanged to the paywall destination.
                    putString("place", event.place)
                }
            )
            is Event.EditExpense -> findNavController().navigate(R.id.action_report_details_edit_expense, Bundle().apply {
                putParcelable("ReportCallback.EDIT_EXPENSE_EXTRA", event.expense)
            })
        }
    }

    /**
     * Writes the CSV text to a fixed name in internal storage; FileWriter truncates the file, so
     * each export replaces the previous one.
     */
    private fun prepareCSV(event: Event.PrepareCSV) {
        try {
            val csvFile = File(requireContext().filesDir, "scanner_report.csv").also { file ->
                if (!file.exists()) {
                    file.createNewFile()
                }
            }

            val writer = FileWriter(csvFile)
            try {
                writer.write(event.csvLineReport)
            } finally {
                // Closes the writer even when write throws; the exception then reaches the outer
                // catch, and sharing is skipped.
                writer.close()
            }
            // Takes the same view-model path as the shareReport callback below.
            reportDetailsViewModel.shareReport(csvFile)
        } catch (e: Exception) {
            // Any failure from creating, writing or sharing the file ends in a short toast with
            // the exception message, and nothing else happens.
            Toast.makeText(requireContext(), "error: ${e.localizedMessage}", Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun showSortByDialog() {
        // Set before navigating, because the pick result comes back later through onItemPicked.
        currentDialogEvent = Event.ShowSortByDialog
        val items = SORT_BY.map { getString(it.getSortByTitleRes()) }

        findNavController().navigate(R.id.singlePickBottomDialog,
            Bundle().apply {
                putStringArrayList("KEY_ITEMS", ArrayList(items))
                putString("KEY_TITLE", getString(R.string.text_sortby))
            })
    }


    private fun showExportFormatDialog() {
        currentDialogEvent = Event.ShowExportFormat
        // The labels are class simple names, so the dialog lists "PDF" and "CSV" in EXPORT_FORMATS
        // order.
        val items = EXPORT_FORMATS.map { it.javaClass.simpleName }

        findNavController().navigate(R.id.singlePickBottomDialog,
            Bundle().apply {
                putStringArrayList("KEY_ITEMS", ArrayList(items))
                putString("KEY_TITLE", getString(R.string.text_export_format))
            })
    }

    override fun onStop() {
        super.onStop()
        // Removes a pending undo snackbar once the screen stops being visible.
        undoSnackBar?.dismiss()
    }

    private fun updateUI(viewState: ViewState) {
        when (viewState) {
            is ViewState.Title -> views?.tvTitle?.setText(viewState.text)
            is ViewState.Expenses -> reportExpensesAdapter.updateItems(viewState.expenses)
            is ViewState.Total -> views?.vTotalValue?.setText(viewState.total)
            is ViewState.SaveButton -> views?.btnSave?.setEnabled(viewState.isEnabled)
            is ViewState.ExportFormatState -> handleExportFormat(viewState.state)
            is ViewState.SortByState -> handleSortBy(viewState.state)
            is ViewState.Date -> Unit
        }
    }

    /**
     * Shows the current sort as localized secondary text on the sort row.
     */
    private fun handleSortBy(sortBy: SortBy) {
        val resId = sortBy.getSortByTitleRes()
        views?.sortByView?.setSecondaryText(getString(resId))
    }

    private fun SortBy.getSortByTitleRes(): Int {
        return when (this) {
            is SortBy.Category -> R.string.text_category
            is SortBy.Date -> R.string.text_date
        }
    }

    /**
     * PDF shows the attach-receipts toggle and keeps preview clickable; any other format hides the
     * toggle and disables preview taps.
     */
    private fun handleExportFormat(exportFormat: ExportFormat) = withViews {
        exportFormatView.setSecondaryText(exportFormat.javaClass.simpleName)
        attachReceiptsView.visibility = if (exportFormat is ExportFormat.PDF) View.VISIBLE else View.GONE
        previewView.isClickable = exportFormat is ExportFormat.PDF
    }

    /**
     * A null expense stands for the add-expenses row; tapping a real expense is always logged, but
     * only multi-currency expenses are passed on to the view model.
     */
    private fun initRecyclerExpenses() {
        reportExpensesAdapter.setReportExpenseClicked { expense, _ ->
            if (expense == null) {
                analyticsCore.sendEvent("report_addExpenses_clicked")
                reportDetailsViewModel.addExpenseClicked()
            } else {
                analyticsCore.sendEvent("report_expense_clicked") {
                    put("isMultiCurrency", expense.isMultiCurrency())
                }
                if (expense.isMultiCurrency()) {
                    reportDetailsViewModel.expenseClicked(expense)
                }
            }
        }
        views?.rvExpenses?.adapter = reportExpensesAdapter
    }

    /**
     * These result callbacks from other screens hand their data to the view model unchanged.
     */
    override fun expensesSelected(expenses: List<Expense>) {
        reportDetailsViewModel.expensesSelected(expenses)
    }

    override fun reportExpenseEdited(expense: ReportExpense) {
        reportDetailsViewModel.expenseEdited(expense)
    }

    override fun sendReport(report: File) {
        reportDetailsViewModel.sendReport(report)
    }

    override fun shareReport(report: File) {
        reportDetailsViewModel.shareReport(report)
    }

    /**
     * The position indexes the list that matches the last dialog opened; an index outside that
     * list would throw IndexOutOfBoundsException.
     */
    override fun onItemPicked(position: Int) {
        when (currentDialogEvent) {
            is Event.ShowExportFormat -> {
                reportDetailsViewModel.exportFormatPicked(EXPORT_FORMATS[position])
            }
            is Event.ShowSortByDialog -> {
                reportDetailsViewModel.sortByPicked(SORT_BY[position])
            }
            else -> Unit
        }
    }
}
