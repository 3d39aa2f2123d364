/*
 * Sets the contract for sync steps tied to one accounting entity, with a default batch size of
 * 100. Its safeApiCall runs a block and turns the outcome into a SyncResult tagged with syncTag.
 */
package saldo.auth.sync.usecases.sync

import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import saldo.auth.sso.entities.error.SaldoApiForbiddenException
import saldo.auth.sso.entities.error.SaldoApiGoneException
import saldo.auth.sso.entities.error.SaldoApiUnauthorizedException
import saldo.auth.sso.entities.error.SaldoNoInternetException
import saldo.auth.sync.entities.SyncResult

@Deprecated(message = "Use SaldoCommon")
interface Sync<T> {
    val accountingEntityId: Long
    val syncTag: String
    val BATCH_SIZE: Int
        get() = 100

    /**
     * Rethrows cancellation; every other Throwable from invoke becomes a SyncResult
     * carrying it.
     */
    suspend fun safeApiCall(syncTag: String, invoke: suspend () -> Unit): SyncResult {
        try {
            invoke()
            return SyncResult(syncTag, SyncResult.Result.SUCCESS)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // The Saldo exceptions are matched first. A retrofit HttpException is then mapped by
            // status code, so 401 or 403 gives UNAUTHORIZED while 500 gives ERROR. Network
            // failures map to OFFLINE, and anything else maps to ERROR.
            val result = when {
                t is SaldoApiGoneException -> SyncResult.Result.OLD_API
                t is SaldoApiUnauthorizedException || t is SaldoApiForbiddenException -> SyncResult.Result.UNAUTHORIZED
                t is HttpException -> if (t.code() == 401 || t.code() == 403) SyncResult.Result.UNAUTHORIZED else SyncResult.Result.ERROR
                t is SaldoNoInternetException || t is UnknownHostException -> SyncResult.Result.OFFLINE
                else -> SyncResult.Result.ERROR
            }
            return SyncResult(
                syncTag = syncTag,
                result = result,
                throwable = t,
                message = t.message
            )
        }
    }
}
