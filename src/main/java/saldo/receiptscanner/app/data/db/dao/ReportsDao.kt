package saldo.receiptscanner.app.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import saldo.receiptscanner.app.data.db.entities.ReportEntity
import saldo.receiptscanner.app.data.db.entities.ReportExpenseEntity
import saldo.receiptscanner.app.data.db.entities.ReportWithExpenses

@Dao
abstract class ReportsDao {
    /**
     * All three steps run in one transaction. A failure rolls them all back, so a report never
     * keeps a partial expense list.
     */
    @Transaction
    open fun saveReport(entity: ReportEntity, reportExpenses: List<ReportExpenseEntity>) {

        // In a single transaction we want to delete all the report expenses and then re-save
        // the report and its new reportExpenses
        deleteReportExpenses(entity.id)
        // Old links are removed first, so an expense left out of reportExpenses no longer belongs
        // to the report.
        saveReportExpenses(*reportExpenses.toTypedArray())
        saveReportEntity(entity)
    }

    @Transaction
    @Query("SELECT count(*) FROM reports")
    abstract fun getReportsCount(): Int

    /**
     * ReportWithExpenses loads its expenses in a separate query. The transaction keeps the report
     * and its expenses consistent.
     */
    @Transaction
    @Query("SELECT * FROM reports WHERE local_id = :id")
    abstract fun getReport(id: String): ReportWithExpenses?

    @Transaction
    @Query("SELECT * FROM reports")
    abstract fun getReports(): List<ReportWithExpenses>

    // LiveData variant of getReports.
    @Transaction
    @Query("SELECT * FROM reports")
    abstract fun getReportsUpdates(): LiveData<List<ReportWithExpenses>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveReportEntity(entity: ReportEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveReportExpenses(vararg reportExpense: ReportExpenseEntity)

    @Query("DELETE FROM reports WHERE id IS NOT NULL")
    abstract fun deleteReports()

    /**
     * Matches on report_id. saveReport passes entity.id here.
     */
    @Query("DELETE FROM report_expenses WHERE report_id = :reportId")
    abstract fun deleteReportExpenses(reportId: String)

    /**
     * Filters on update time, so a report created before the timestamp and changed after it is
     * returned too.
     */
    @Query("SELECT * FROM reports WHERE remoteId_updatedAt >= :lastSyncTimestamp OR remoteId_updatedAt IS NULL")
    abstract fun getReportsForSync(lastSyncTimestamp: Long): List<ReportWithExpenses>
}
