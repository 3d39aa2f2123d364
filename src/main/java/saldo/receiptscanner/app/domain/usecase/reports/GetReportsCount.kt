/*
 * Asks the repository how many reports are stored, running on the IO dispatcher so the suspending
 * call never blocks the caller's thread.
 */
package saldo.receiptscanner.app.domain.usecase.reports

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.domain.interfaces.ReportsRepository

class GetReportsCount @Inject constructor(
    private val reportsRepository: ReportsRepository
) {

    suspend operator fun invoke(): Int {
        return withContext(Dispatchers.IO) {
            reportsRepository.getReportsCount()
        }
    }

}
