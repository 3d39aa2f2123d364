package saldo.receiptscanner.app.domain.usecase.reports

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.domain.interfaces.ReportsRepository

class DeleteLocalReport @Inject constructor(
    private val reportsRepository: ReportsRepository
){
    // Soft delete: the report is saved again with the archived flag set
    suspend operator fun invoke(report: Report) = withContext(Dispatchers.IO){
        // copy leaves the caller's report unchanged, and the fresh updatedAt time marks when the
        // deletion happened.
        reportsRepository.saveReport(report.copy(updatedAt = System.currentTimeMillis(), archived = true))
    }
}
