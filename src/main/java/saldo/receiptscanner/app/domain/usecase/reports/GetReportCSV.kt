/*
 * Turns a report into CSV text: a header row, then one row per expense with its 1-based position,
 * formatted date, merchant, category, notes and formatted total. Every cell goes through addValue,
 * which appends to a StringBuilder held as instance state and cleared at the start of each call,
 * so all invocations on one instance write into that same buffer.
 */
package saldo.receiptscanner.app.domain.usecase.reports

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.domain.usecase.formats.FormatDate
import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice
import javax.inject.Inject

class GetReportCSV @Inject constructor(
    private val formatDate: FormatDate,
    private val formatPrice: FormatPrice
) {

    private val stringBuilder = StringBuilder()

    suspend operator fun invoke(
        report: Report,
    ): String {
        return withContext(Dispatchers.IO) {
            this@GetReportCSV.stringBuilder.clear()
            this@GetReportCSV.let { addValue("#") }
            this@GetReportCSV.let { addValue("DATE") }
            this@GetReportCSV.let { addValue("MERCHANT") }
            this@GetReportCSV.let { addValue("CATEGORY") }
            this@GetReportCSV.let { addValue("DESCRIPTION") }
            this@GetReportCSV.let { addValue("TOTAL", true) }
            report.reportExpenses.forEachIndexed { index, expenseEntry ->
                this@GetReportCSV.let { addValue((index + 1).toString()) }
                this@GetReportCSV.let { addValue(formatDate(expenseEntry.date)) }
                this@GetReportCSV.let { addValue(expenseEntry.merchant) }
                this@GetReportCSV.let { addValue(expenseEntry.categoryName) }
                this@GetReportCSV.let { addValue(expenseEntry.notes) }
                // A missing total gives an empty last cell; the true flag ends the row with a
                // newline instead of a comma.
                this@GetReportCSV.let { addValue(expenseEntry.total?.let {
                    formatPrice.format(
                        expenseEntry.total?.value
                    )
                } ?: "", true) }
            }
            return@withContext stringBuilder.toString()
        }
    }

    private fun addValue(value: String?, newLine: Boolean = false) {
        // Commas become dots and each run of CR/LF becomes one space, so a value cannot split
        // cells or rows; for example "1,5" is written as "1.5", and null writes nothing.
        stringBuilder.append(value?.replace(",", ".")?.replace(Regex("[\r\n]+"), " ") ?: "")
        if (newLine)
            addNewLine()
        else
            separate()
    }

    private fun separate() {
        stringBuilder.append(",")
    }

    private fun addNewLine() {
        stringBuilder.append("\n")
    }

}
