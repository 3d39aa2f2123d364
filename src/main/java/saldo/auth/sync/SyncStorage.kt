/*
 * Keeps sync timestamps in private shared preferences, either under a key prefixed with an
 * accounting entity id or under a plain key. A timestamp that was never set reads as 0.
 */
package saldo.auth.sync

import android.content.Context
import android.content.SharedPreferences

@Deprecated("Use SaldoCommon")
class SyncStorage (private val ctx: Context, private val name: String = "sync_storage") {

    private val prefs: SharedPreferences by lazy { ctx.getSharedPreferences(name, Context.MODE_PRIVATE) }

    fun getSyncTimestamp(accountingEntityId: Long, key: String): Long {
        return prefs.getLong(buildKey(accountingEntityId, key), 0L)
    }

    fun setSyncTimestamp(accountingEntityId: Long, key: String, value: Long) {
        // commit() writes synchronously, so the value is stored before the call returns.
        prefs.edit().putLong(buildKey(accountingEntityId, key), value).commit()
    }

    /**
     * Timestamps kept under a plain key, for syncs that are not split by accounting entity.
     */
    fun getSyncTimestamp(key: String): Long = prefs.getLong(key, 0L)

    fun setSyncTimestamp(key: String, value: Long) {
        prefs.edit().putLong(key, value).commit()
    }

    fun clear() {
        prefs.edit().clear().commit()
    }

    private fun buildKey(accountingEntityId: Long, key: String): String {
        // For example, id 42 and key "orders" give the key "42_orders".
        return "${accountingEntityId}_${key}"
    }

}
