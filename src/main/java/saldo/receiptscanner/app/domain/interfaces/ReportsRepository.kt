/*
 * Declares the report store: save, list, count, lookup by id, a LiveData feed and a
 * timestamp-filtered sync query.
 */
package saldo.receiptscanner.app.domain.interfaces

import androidx.lifecycle.LiveData
import saldo.receiptscanner.app.data.entities.Report

interface ReportsRepository {
    fun saveReport(report: Report)
    fun getReports(): List<Report>
    fun getReportsCount(): Int
    /**
     * Uses the same last-sync timestamp filter as the expense and category stores.
     */
    fun getReportsForSync(lastSyncTimestamp: Long): List<Report>
    fun getReportsUpdates(): LiveData<List<Report>>
    fun getReport(id: String): Report?
    fun deleteReports()
    fun hasReports(): Boolean
}
