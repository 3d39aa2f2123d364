/*
 * Helpers for sync code: one throws if any result in the list failed, and the other runs every
 * request concurrently and returns their values in list order.
 */
package saldo.auth.sync

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import saldo.auth.sync.entities.SyncResult
import saldo.auth.sync.requests.Request

/**
 * Кидает исключение если результаты не успешны
 */
@Deprecated("Use SaldoCommon")
fun List<SyncResult>.requireSuccess() {
    forEach { result ->
        if(!result.isSuccess()) {
            val exception = RuntimeException("Sync result was failed.")
            // Adds the throwables of all results, not only the failing one, as suppressed
            // exceptions.
            mapNotNull { it.throwable }.forEach { exception.addSuppressed(it) }
            throw exception
        }
    }
}

/**
 * Выполнит все запросы паралельно
 */
@Deprecated("Use SaldoCommon")
@Suppress("UNUCHECKED_CAST")
suspend fun <T> List<Request<T>>.callParallelRequests(): List<T> {
    return coroutineScope {
        // If any request throws, coroutineScope cancels the others and rethrows the error.
        val res = map { request ->
            async { request() }
        }.awaitAll()
        res
    }
}
