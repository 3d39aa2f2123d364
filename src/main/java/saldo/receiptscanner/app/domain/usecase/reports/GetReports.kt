/*
 * Loads every stored report from the repository, switching to the IO dispatcher so callers on the
 * main thread can suspend without being blocked.
 */
package saldo.receiptscanner.app.domain.usecase.reports

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.domain.interfaces.ReportsRepository

class GetReports @Inject constructor(
    private val reportsRepository: ReportsRepository
) {

    suspend operator fun invoke(): List<Report> {
        return withContext(Dispatchers.IO) {
            reportsRepository.getReports()
        }
    }

}
