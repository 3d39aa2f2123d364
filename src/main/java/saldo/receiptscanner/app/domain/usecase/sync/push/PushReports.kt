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
        // Only reports with updatedAt strictly above lastSyncTimestamp are pushed, so nothing is
        // sent when no report changed since then.
        return getReports().filter { it.updatedAt > lastSyncTimestamp }
    }

    override suspend fun pushData(data: PushRequest) = cloudService.pushReports(data)

    override suspend fun handleFailures(failures: List<PushFailure>) {
        failures.forEach { failure ->
            val report = getReport(failure.id)
            // The copy replaces only syncStatus and errorMessage, so the failure message stays on
            // the locally saved report.
            saveReport(report.copy(syncStatus = 2, errorMessage = failure.message))
        }
    }

    override fun getTimestampTag(): String = "reports"

}
