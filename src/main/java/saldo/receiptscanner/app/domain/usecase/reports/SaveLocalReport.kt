/*
 * Saves a report through the repository with its update time set to now, then sends user
 * properties, with both steps on the IO dispatcher.
 */
package saldo.receiptscanner.app.domain.usecase.reports

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.domain.interfaces.ReportsRepository
import saldo.receiptscanner.app.domain.usecase.account.SendUserProperties

class SaveLocalReport @Inject constructor(
    private val reportsRepository: ReportsRepository,
    private val sendUserProperties: SendUserProperties
) {

    suspend operator fun invoke(report: Report) {
        withContext(Dispatchers.IO) {
            // Saving a copy leaves the caller's report object unchanged; updatedAt holds the
            // current epoch milliseconds.
            reportsRepository.saveReport(
                report = report.copy(
                    updatedAt = System.currentTimeMillis()
                )
            )
            sendUserProperties()
        }
    }

}
