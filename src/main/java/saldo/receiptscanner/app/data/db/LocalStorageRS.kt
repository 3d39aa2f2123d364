/*
 * Wraps one private SharedPreferences file for typed reads and writes of single keys, with the key
 * names kept in the companion Keys. The file is opened lazily, so constructing the class touches
 * no storage until the first read or write. Each put uses its own editor and commits synchronously
 * unless told otherwise.
 */
package saldo.receiptscanner.app.data.db

import android.content.Context
import android.content.SharedPreferences

class LocalStorageRS(private val ctx: Context) {
    /**
     * Named companion, so keys are reached as LocalStorageRS.SUBS_DEDUCTION_STATUS or
     * LocalStorageRS.Keys.SUBS_DEDUCTION_STATUS.
     */
    companion object Keys {
        const val SUBS_DEDUCTION_STATUS = "SUBS_DEDUCTION_STATUS"
        const val DEDUCTABLE_REASON = "DEDUCTABLE_REASON"
        const val LOCAL_EXPENSE_COUNT = "LOCAL_EXPENSE_COUNT"
        const val SHOW_DEFAULT_AUTH_PAGE_ON_SIGN_OUT = "SHOW_DEFAULT_AUTH_PAGE_ON_SIGN_OUT"
        const val SIGN_UP_TIMESTAMP = "SIGN_UP_TIMESTAMP"
        const val FIST_OPEN_RS = "FIST_OPEN_RS"
    }

    private val prefs by lazy { ctx.getSharedPreferences("rs_local_storage", Context.MODE_PRIVATE) }

    /**
     * defValue comes back only when the key is absent; a key stored under another type makes
     * SharedPreferences throw ClassCastException instead.
     */
    fun getString(key: String, defValue: String?): String? {
        return prefs.getString(key, defValue)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return prefs.getBoolean(key, defValue)
    }

    fun getFloat(key: String, defValue: Float): Float {
        return prefs.getFloat(key, defValue)
    }

    fun getInt(key: String, defValue: Int): Int {
        return prefs.getInt(key, defValue)
    }

    fun getLong(key: String, defValue: Long): Long {
        return prefs.getLong(key, defValue)
    }


    /**
     * commit blocks the calling thread until the write reaches disk, and its Boolean result is
     * dropped here; with commit = false, apply updates the in-memory values at once and writes to
     * disk later without blocking.
     */
    fun putString(key: String, value: String?, commit: Boolean = true) {
        val editor = prefs.edit()
        editor.putString(key, value)
        if (commit)
            editor.commit()
        else
            editor.apply()
    }


    fun putBoolean(key: String, value: Boolean, commit: Boolean = true) {
        val editor = prefs.edit()
        editor.putBoolean(key, value)
        if (commit)
            editor.commit()
        else
            editor.apply()
    }

    fun putFloat(key: String, value: Float, commit: Boolean = true) {
        val editor = prefs.edit()
        editor.putFloat(key, value)
        if (commit)
            editor.commit()
        else
            editor.apply()
    }

    fun putInt(key: String, value: Int, commit: Boolean = true) {
        val editor = prefs.edit()
        editor.putInt(key, value)
        if (commit)
            editor.commit()
        else
            editor.apply()
    }

    fun putLong(key: String, value: Long, commit: Boolean = true) {
        val editor = prefs.edit()
        editor.putLong(key, value)
        if (commit)
            editor.commit()
        else
            editor.apply()
    }

    /**
     * Unlike the put methods, removal always uses apply, so later reads miss the key at once but
     * the file is written afterwards.
     */
    fun clear(key: String) {
        val editor = prefs.edit()
        editor.remove(key)
        editor.apply()
    }
    fun hasKey(key: String) = prefs.contains(key)
}
