/*
 * Converts between the domain Report and ReportExpense models and the ReportsDao entities,
 * delegating every query to the dao. A save hands the report row and its expenses, each tagged
 * with the report's id, to the dao in one call. Reads turn ReportWithExpenses back into Report
 * with expenses ordered by pk. Dates travel as epoch milliseconds.
 */
package saldo.receiptscanner.app.data.repositories

import androidx.lifecycle.LiveData
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime
import saldo.receiptscanner.app.data.db.dao.ReportsDao
import saldo.receiptscanner.app.data.db.entities.ReportEntity
import saldo.receiptscanner.app.data.db.entities.ReportExpenseEntity
import saldo.receiptscanner.app.data.db.entities.ReportWithExpenses
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.data.entities.ReportExpense
import saldo.receiptscanner.app.domain.interfaces.ReportsRepository
import saldo.utils.lifecycle.mapAsync

@Singleton
class ReportsRepositoryImpl @Inject constructor(private val reportsDao: ReportsDao) : ReportsRepository {

    override fun saveReport(report: Report) {
        // Expenses carry no report id in the domain model, so report.id is stamped on each one
        // here.
        reportsDao.saveReport(report.toReportEntity(), report.reportExpenses.map { it.toReportExpenseEntity(report.id) })
    }

    /**
     * Unlike the live stream, this list keeps archived reports.
     */
    override fun getReports(): List<Report> = reportsDao.getReports().map { it.toReport() }

    override fun getReportsCount(): Int = reportsDao.getReportsCount()

    /**
     * The timestamp is passed unchanged, and which reports count as changed since then is decided
     * by the dao.
     */
    override fun getReportsForSync(lastSyncTimestamp: Long): List<Report> =
        reportsDao.getReportsForSync(lastSyncTimestamp).map { it.toReport() }

    // The live stream (the reports list) leaves deleted (archived) reports out.
    override fun getReportsUpdates(): LiveData<List<Report>> =
        reportsDao.getReportsUpdates().mapAsync { reports -> reports.map { it.toReport() }.filterNot { it.archived } }

    /**
     * Null when the dao finds no report with this id.
     */
    override fun getReport(id: String): Report? = reportsDao.getReport(id)?.toReport()

    override fun deleteReports() {
        reportsDao.deleteReports()
    }

    /**
     * True as soon as the dao counts at least one report.
     */
    override fun hasReports(): Boolean = getReportsCount() > 0

    /**
     * The constructor is positional, so this order must follow ReportEntity's parameters; date is
     * stored as its millis.
     */
    private fun Report.toReportEntity() =
        ReportEntity(id, accountingEntityId, title, date.millis, total, createdAt, updatedAt, archived)

    private fun ReportExpense.toReportExpenseEntity(reportId: String) =
        ReportExpenseEntity(
            expenseId = expenseId,
            merchant = merchant,
            date = date.millis,
            originalTotal = originalTotal,
            total = total,
            categoryName = categoryName,
            notes = notes,
            receipt = receipt,
            reportId = reportId,
            originalTax = originalTax,
            tax = tax,
            accountName = accountName
        )

    /**
     * DateTime(millis) restores the same instant in the default time zone. Expenses are sorted by
     * pk so their order does not depend on how the dao returns the relation, and the list is
     * mutable for callers that edit the report.
     */
    private fun ReportWithExpenses.toReport() =
        Report(
            id = report.id,
            accountingEntityId = report.accountingEntityId,
            title = report.title,
            date = DateTime(report.date),
            total = report.total,
            reportExpenses = reportExpenses.sortedBy { it.pk }.map { it.toReportExpense() }.toMutableList(),
            createdAt = report.createdAt,
            updatedAt = report.updatedAt,
            archived = report.archived
        )

    /**
     * reportId is dropped because the owning Report already holds it, while both original and
     * current total and tax are kept.
     */
    private fun ReportExpenseEntity.toReportExpense() =
        ReportExpense(
            expenseId = expenseId,
            merchant = merchant,
            date = DateTime(date),
            originalTotal = originalTotal,
            categoryName = categoryName,
            notes = notes,
            receipt = receipt,
            total = total,
            originalTax = originalTax,
            tax = tax,
            accountName = accountName
        )
}
