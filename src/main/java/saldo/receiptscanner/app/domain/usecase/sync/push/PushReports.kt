/*
 * Supplies the report steps of a CommonPush: reports updated after a timestamp are sent through
 * CloudService, and each report named in the failures list is reloaded with GetReport and stored
 * again with SaveLocalReport.
 */
package saldo.receiptscanner.app.domain.usecase.sync.push

import javax.inject.Inject
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.data.network.api.CloudService
import saldo.receiptscanner.app.data.network.sync.CommonPush
import saldo.receiptscanner.app.data.network.sync.entities.push.PushFailure
import saldo.receiptscanner.app.data.network.sync.entities.push.PushRequest
import saldo.receiptscanner.app.domain.usecase.reports.GetReport
import saldo.receiptscanner.app.domain.usecase.reports.GetReports
import saldo.receiptscanner.app.domain.usecase.reports.SaveLocalReport

class PushReports @Inject constructor(
    private val getReports: GetReports,
    private val getReport: GetReport,
    private val saveReport: SaveLocalReport,
    private val cloudService: CloudService,
) : CommonPush<Report>() {

    override suspend fun getDataForSync(lastSyncTimestamp: Long): List<Report> {
        // The comparison is strict: for lastSyncTimestamp 500, reports updated at 500 stay local
        // and those at 501 or later are pushed.
        return getReports().filter { it.updatedAt > lastSyncTimestamp }
    }

    override suspend fun pushData(data: PushRequest<Report>) = cloudService.pushReports(data)

    override suspend fun handleFailures(failures: List<PushFailure>) {
        failures.forEach { failure ->
            val report = getReport(failure.id)
            // The report is saved again as it is: the domain classes keep no sync status or message.
            report?.let { saveReport(it) }
        }
    }

    override val timestampTag = "reports"

}
