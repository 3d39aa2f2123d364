/*
 * Pairs a repository's sync tag with an outcome code, an optional error and a message. Only
 * SUCCESS counts as success, and Result is parcelable.
 */
package saldo.auth.sync.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Deprecated("Use SaldoCommon")
data class SyncResult(val syncTag: String, val result: Result, val throwable: Throwable? = null, val message: String? = null) {
    fun isSuccess() = result == Result.SUCCESS
    fun isUnauthorized() = result == Result.UNAUTHORIZED

    @Parcelize
    enum class Result: Parcelable {
        SUCCESS, UNAUTHORIZED, OFFLINE, OLD_API, ERROR
    }
}
