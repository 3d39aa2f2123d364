package saldo.receiptscanner.app.domain.usecase.sync.fetch

import javax.inject.Inject
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.data.network.api.CloudService
import saldo.receiptscanner.app.data.network.sync.CommonFetch
import saldo.receiptscanner.app.domain.interfaces.ReportsRepository

/**
 * Fetches a list of reports from backend and saves it to local db
 */
class FetchReports @Inject constructor(
    private val cloudService: CloudService,
    private val reportsRepository: ReportsRepository
) : CommonFetch<Report>() {

    override suspend fun saveData(newData: List<Report>) =
        newData.forEach {
            // Each report is saved separately; an
            // exception stops the loop, leaving earlier reports stored.
            reportsRepository.saveReport(
                it
            )
        }

    /**
     * Passes batchSize and lastSyncTimestamp straight to the cloud call without logging, unlike
     * FetchCategories.
     */
    override suspend fun fetchData(batchSize: Int, lastSyncTimestamp: Long) =
        cloudService.fetchReports(batchSize, lastSyncTimestamp)

    override val timestampTag = "reports"
}
