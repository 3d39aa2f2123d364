/*
 * One-off actions the report screen asks its view to carry out: opening the paywall, preview or
 * close, preparing, sharing or sending an export file, editing a date or expense, and showing
 * dialogs. Classes carry the data the view needs; objects carry none.
 */
package saldo.receiptscanner.app.ui.main.report

import java.io.File

import org.joda.time.DateTime

import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.data.entities.ReportExpense

sealed class Event {

    class OpenPaywall(val place: String) : Event()
    class Preview(val report: Report) : Event()
    class PrepareCSV(val csvLineReport: String) : Event()
    class PreparePdf(val report: Report) : Event()
    class ShareReportFile(val file: File) : Event()
    class SendReportFile(val subject: String, val body: String, val file: File) : Event()
    class EditDate(val date: DateTime) : Event()
    class EditExpense(val expense: ReportExpense) : Event()
    object SelectExpense : Event()

    object ShowExportFormat : Event()
    object ShowDiscardMessage : Event()
    object ShowSortByDialog : Event()
    object Close : Event()
}
