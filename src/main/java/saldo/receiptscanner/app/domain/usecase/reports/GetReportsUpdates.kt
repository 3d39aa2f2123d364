/*
 * Returns the repository's LiveData of the report list as is, with no thread switch, so observers
 * see each list it emits.
 */
package saldo.receiptscanner.app.domain.usecase.reports

import androidx.lifecycle.LiveData
import javax.inject.Inject
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.domain.interfaces.ReportsRepository

class GetReportsUpdates @Inject constructor(private val repository: ReportsRepository) {

    operator fun invoke(): LiveData<List<Report>> {
        return repository.getReportsUpdates()
    }
}
