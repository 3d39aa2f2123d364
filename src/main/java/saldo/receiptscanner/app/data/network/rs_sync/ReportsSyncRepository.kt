package saldo.receiptscanner.app.data.network.rs_sync

import javax.inject.Inject
import saldo.auth.sync.SyncRepository
import saldo.auth.sync.SyncStorage
import saldo.auth.sync.entities.req.PushRequest
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.data.network.api.cloud.SyncApi
import saldo.receiptscanner.app.domain.interfaces.ReportsRepository

class ReportsSyncRepository @Inject constructor(
    private val syncStorage: SyncStorage,
    private val syncApi: SyncApi,
    private val reportsRepository: ReportsRepository
) : SyncRepository {

    override fun getLastSyncTimestamp(accountingEntityId: Long): Long {
        return syncStorage.getSyncTimestamp(accountingEntityId, getSyncTag())
    }

    override fun setLastSyncTimestamp(accountingEntityId: Long, syncTimestamp: Long) {
        syncStorage.setSyncTimestamp(accountingEntityId, getSyncTag(), syncTimestamp)
    }

    /**
     * Every item must be a Report. Any other type throws a cast exception, and reports saved
     * before it stay saved.
     */
    override suspend fun saveFetchedData(accountingEntityId: Long, data: List<Any>) {
        data.forEach {
            val report = it as Report

            reportsRepository.saveReport(report)
        }
    }

    /**
     * Stored timestamps are keyed by this tag, so changing it loses the saved sync position.
     */
    override fun getSyncTag() = "reports"

    override suspend fun fetchData(
        accountingEntityId: Long,
        lastSyncTimestamp: Long,
        batchSize: Int
    ): Any {
        // Fetches at most batchSize reports, starting from lastSyncTimestamp.
        return syncApi.fetchReports(
            accountingEntityId = accountingEntityId,
            limit = batchSize,
            fromTimestamp = lastSyncTimestamp
        )
    }

    /**
     * Local changes after lastSyncTimestamp; accountingEntityId is not used to filter them.
     */
    override suspend fun getDataForPush(accountingEntityId: Long, lastSyncTimestamp: Long): Any {
        return reportsRepository.getReportsForSync(lastSyncTimestamp)
    }

    override suspend fun pushData(accountingEntityId: Long, data: PushRequest) {
        syncApi.pushReports(accountingEntityId, data)
    }
}
