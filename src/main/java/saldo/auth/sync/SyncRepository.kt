package saldo.auth.sync

import saldo.auth.sync.entities.req.PushRequest
import saldo.auth.sync.entities.res.FetchResponse

/**
 * Реализует методы получения, отправки, сохранения данных на сервер
 */
@Deprecated("Use SaldoCommon")
@Suppress("UNCHECKED_CAST")
interface SyncRepository<T> {

    /**
     * Ключ репозитория для идентификации его в результатах синхронизации
     */
    val syncTag: String

    /**
     * Вернет последнюю синхронизацию репозитория для отдельного бухсубьекта
     */
    fun getLastSyncTimestamp(accountingEntityId: Long): Long

    /**
     * Сохранит последнюю синхронизацию репозитория для отдельного бухсубьекта
     */
    fun setLastSyncTimestamp(accountingEntityId: Long, syncTimestamp: Long)

    /**
     * Получит данные для отправки по апи
     */
    suspend fun getDataForPush(accountingEntityId: Long, lastSyncTimestamp: Long): List<T>

    /**
     * Сохранить полученные данные в локальную бд
     */
    suspend fun saveFetchedData(accountingEntityId: Long, data: List<T>)

    /**
     * Sends the data of one accounting entity to the server.
     */
    suspend fun pushData(accountingEntityId: Long, data: PushRequest<T>)

    /**
     * Fetches one batch for an accounting entity, starting after lastSyncTimestamp, with batchSize
     * as the limit.
     */
    suspend fun fetchData(accountingEntityId: Long, lastSyncTimestamp: Long, batchSize: Int): FetchResponse<T>

}
