package saldo.receiptscanner.app.domain.interfaces

/**
 * Small flags kept in encrypted preferences, e.g. whether a one-time event was already sent.
 */
interface SecuredStorage {
    fun getBoolean(key: String, default: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)
}
