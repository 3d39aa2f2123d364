package saldo.receiptscanner.app.domain.usecase.reports

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.domain.interfaces.ReportsRepository

/**
 * Returns the reports that are not deleted (archived), read on the IO dispatcher.
 */
class GetOpenedReport @Inject constructor(private val reportsRepository: ReportsRepository) {

    /**
     * Runs the repository read on Dispatchers.IO, so callers on the main thread can invoke this
     * directly.
     */
    suspend operator fun invoke(): List<Report> = withContext(Dispatchers.IO) {
        reportsRepository.getReports().filter { !it.archived }
    }
}
