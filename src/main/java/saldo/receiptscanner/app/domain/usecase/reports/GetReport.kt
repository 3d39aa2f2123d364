/*
 * Looks up a single report by id in the reports repository on the IO dispatcher and returns
 * whatever the repository gives for that id.
 */
package saldo.receiptscanner.app.domain.usecase.reports

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.domain.interfaces.ReportsRepository

class GetReport @Inject constructor(private val reportsRepository: ReportsRepository){
    suspend operator fun invoke(id: String) = withContext(Dispatchers.IO){
        reportsRepository.getReport(id)
    }
}
