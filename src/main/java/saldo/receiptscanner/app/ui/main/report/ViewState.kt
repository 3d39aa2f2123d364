/*
 * Pieces of report screen state, each published on its own: the expense list, formatted total,
 * optional date text, title, chosen sort order and export format, and whether saving is enabled.
 */
package saldo.receiptscanner.app.ui.main.report

import saldo.receiptscanner.app.data.entities.ReportExpense
import saldo.receiptscanner.app.ui.main.report.entities.ExportFormat
import saldo.receiptscanner.app.ui.main.report.entities.SortBy
import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {

    class Expenses(val expenses: List<ReportExpense>) : ViewState()
    class Total(val total: String) : ViewState()
    class Date(val text: String?) : ViewState()
    class Title(val text: String) : ViewState()
    class SortByState(val state: SortBy) : ViewState()
    class ExportFormatState(val state: ExportFormat) : ViewState()
    class SaveButton(val isEnabled: Boolean) : ViewState()
}
