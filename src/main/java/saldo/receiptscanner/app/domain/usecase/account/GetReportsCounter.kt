/*
 * Counts the stored reports through the reports repository, running the query on the IO dispatcher
 * and suspending until the number is ready.
 */
package saldo.receiptscanner.app.domain.usecase.account

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import saldo.receiptscanner.app.domain.interfaces.ReportsRepository

class GetReportsCounter @Inject constructor(
    private val reportsRepository: ReportsRepository,
) {
    suspend operator fun invoke(): Int = withContext(Dispatchers.IO) {
        reportsRepository.getReportsCount()
    }
}
