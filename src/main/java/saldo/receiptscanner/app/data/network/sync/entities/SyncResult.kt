/*
 * Outcome of one sync call: request and tag strings, a Result category, a lastUpdated Long, and an
 * optional throwable and message, which default to null.
 */
package saldo.receiptscanner.app.data.network.sync.entities

data class SyncResult(val req: String, val tag: String, val result: Result, val lastUpdated: Long, val throwable: Throwable? = null, val message: String? = null) {
    enum class Result {
        SUCCESS,
        UNAUTHORIZED,
        OFFLINE,
        OLD_API,
        ERROR
    }

    /**
     * Only SUCCESS counts here, so OFFLINE, OLD_API and ERROR make both this and isUnauthorized
     * return false.
     */
    fun isSuccess() = result == Result.SUCCESS
    fun isUnauthorized() = result == Result.UNAUTHORIZED
}
