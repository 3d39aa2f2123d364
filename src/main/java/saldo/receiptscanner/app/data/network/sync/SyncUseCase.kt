/*
 * Runs sync requests and wraps each API call into a SyncResult. callRequests runs requests in
 * order and, after each one, checkBadResults throws once any result is unsuccessful; that
 * exception is caught and logged, and the results gathered so far are returned. safeApiCall maps a
 * single call's outcome to SUCCESS, ERROR or UNAUTHORIZED.
 */
package saldo.receiptscanner.app.data.network.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import saldo.auth.local.data.StorageFactory
import saldo.receiptscanner.app.data.network.sync.entities.ErrorResponse
import saldo.receiptscanner.app.data.network.sync.entities.SyncResult
import saldo.receiptscanner.app.data.network.sync.requests.SyncRequest
import saldo.receiptscanner.app.utils.logException

interface SyncUseCase {
	val BATCH_SIZE get() = 100

	suspend operator fun invoke(): SyncResult
	suspend fun callRequests(requests: Array<SyncRequest>): List<SyncResult> {
		val requestResults = mutableListOf<SyncResult>()
		try {
			for (request in requests) {
				requestResults.add(request())
				// Checking after every request stops the batch at the first failure, so later
				// requests never run while the failed result stays in the list.
				checkBadResults(requestResults)
			}
		} catch (e: RuntimeException) {
			logException(e)
		}
		return requestResults
	}

	// Throws as soon as any result failed, carrying all collected errors as suppressed exceptions.
	fun checkBadResults(requestResults: List<SyncResult>) {
		val errors = mutableListOf<Throwable>()
		requestResults.forEach { it.throwable?.let { e -> errors.add(e) } }
		if (requestResults.any { !it.isSuccess() }) {
			val errorsException = RuntimeException("Sync result was failed.")
			errors.forEach { errorsException.addSuppressed(it) }
			throw errorsException
		}
	}

	suspend fun safeApiCall(req: String, tag: String, invoke: suspend () -> Unit): SyncResult {
		// The timestamp is read before the call, so the result carries the stored value from
		// before this sync.
		val timestamp = StorageFactory.syncStorage.getSyncTimestamp(tag)
		try {
			invoke()
			return SyncResult(req, tag, SyncResult.Result.SUCCESS, timestamp)
		} catch (e: Throwable) {
			// Cancellation is rethrown rather than reported as an ERROR result.
			if (e is kotlin.coroutines.cancellation.CancellationException) throw e
			if (e !is retrofit2.HttpException) {
				return SyncResult(req, tag, SyncResult.Result.ERROR, timestamp, e)
			}
			// For example, 401 gives UNAUTHORIZED while 404 or 500 give ERROR.
			val resultForHttp = when (e.code()) {
				401 -> SyncResult.Result.UNAUTHORIZED
				else -> SyncResult.Result.ERROR
			}

			val errorResponse = runCatching {
				// A missing body decodes as "{}"; any read or parse failure leaves errorResponse
				// null.
				val errorBodyString = withContext(Dispatchers.IO) { e.response()?.errorBody()?.string() ?: "{}" }
				Json.decodeFromString<ErrorResponse>(errorBodyString)
			}.getOrNull()

			return runCatching {
				SyncResult(req, tag, resultForHttp, timestamp, e, errorResponse?.errors?.firstOrNull())
			}.getOrElse {
				logException(it)
				SyncResult(req, tag, SyncResult.Result.ERROR, timestamp, it)
			}
		}
	}
}
