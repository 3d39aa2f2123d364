/*
 * Adapts reports to the generic SyncRepository contract for one accounting entity. Its timestamp
 * is kept in SyncStorage under the "reports" tag. SyncApi handles fetch and push, while
 * ReportsRepository stores each fetched report and lists the local reports to push.
 */
package saldo.receiptscanner.app.data.network.rs_sync

import javax.inject.Inject
import saldo.auth.sync.SyncRepository
import saldo.auth.sync.SyncStorage
import saldo.auth.sync.entities.req.PushRequest
import saldo.auth.sync.entities.res.FetchResponse
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.data.network.api.cloud.SyncApi
import saldo.receiptscanner.app.domain.interfaces.ReportsRepository

class ReportsSyncRepository @Inject constructor(
    private val syncStorage: SyncStorage,
    private val syncApi: SyncApi,
    private val reportsRepository: ReportsRepository
) : SyncRepository<Report> {

    override fun getLastSyncTimestamp(accountingEntityId: Long): Long {
        return syncStorage.getSyncTimestamp(accountingEntityId, syncTag)
    }

    override fun setLastSyncTimestamp(accountingEntityId: Long, syncTimestamp: Long) {
        syncStorage.setSyncTimestamp(accountingEntityId, syncTag, syncTimestamp)
    }

    override suspend fun saveFetchedData(accountingEntityId: Long, data: List<Report>) {
        // Reports are saved one call at a time in list order, so a failure partway leaves the
        // earlier ones already saved.
        data.forEach {
            val report = it as Report

            reportsRepository.saveReport(report)
        }
    }

    /**
     * This tag also namespaces the timestamp in SyncStorage, so renaming it leaves the stored
     * timestamps for each entity unread.
     */
    override val syncTag = "reports"

    override suspend fun fetchData(
        accountingEntityId: Long,
        lastSyncTimestamp: Long,
        batchSize: Int
    ): FetchResponse<Report> {
        // The stored sync timestamp is sent as lastUpdated, together with batchSize.
        return syncApi.fetchReports(
            accountingEntityId = accountingEntityId,
            batchSize = batchSize,
            lastUpdated = lastSyncTimestamp
        )
    }

    override suspend fun getDataForPush(accountingEntityId: Long, lastSyncTimestamp: Long): List<Report> {
        // The selection uses only lastSyncTimestamp, not the entity id.
        return reportsRepository.getReportsForSync(lastSyncTimestamp)
    }

    override suspend fun pushData(accountingEntityId: Long, data: PushRequest<Report>) {
        syncApi.pushReports(accountingEntityId, data)
    }
}
