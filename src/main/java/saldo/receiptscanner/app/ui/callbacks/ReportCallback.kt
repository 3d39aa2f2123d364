/*
 * Declares the contract for report-related results. It holds eight string constants, each prefixed
 * with "ReportCallback.", and four methods an implementer must provide: one for selected expenses,
 * one for an edited report expense, and two for sharing or sending a report file.
 */
package saldo.receiptscanner.app.ui.callbacks

import java.io.File

import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.ReportExpense

interface ReportCallback {

    companion object {
        const val KEY = "ReportCallback.KEY"
        const val SELECT_EXPENSE_EXTRA = "ReportCallback.SELECT_EXPENSE_EXTRA"
        const val EDIT_EXPENSE_EXTRA = "ReportCallback.EDIT_EXPENSE_EXTRA"
        const val PREPARE_PDF = "ReportCallback.PREPARE_PDF"
        const val ATTACH_PHOTOS = "ReportCallback.ATTACH_PHOTOS"
        const val SHARE_FILE_EXTRA = "ReportCallback.SHARE_FILE_EXTRA"
        const val SEND_FILE_EXTRA = "ReportCallback.SEND_FILE_EXTRA"
        const val REPORT_EXTRA = "ReportCallback.REPORT_EXTRA"
    }

    fun expensesSelected(expenses: List<Expense>)

    fun reportExpenseEdited(expense: ReportExpense)

    /**
     * shareReport and sendReport take the same File argument, so how the two actions differ is up
     * to the implementer.
     */
    fun shareReport(report: File)

    fun sendReport(report: File)

}
