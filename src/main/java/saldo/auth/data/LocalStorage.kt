/*
 * Wraps the private "tmp" SharedPreferences file with typed getters and setters, JSON storage of
 * serializable objects through kotlinx.serialization, and a date read from stored milliseconds.
 * Every put opens a fresh editor and by default commits synchronously; passing commit = false
 * writes asynchronously with apply instead.
 */
package saldo.auth.data

import android.content.Context
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.joda.time.LocalDateTime
import timber.log.Timber

class LocalStorage (
    private val ctx: Context
){
    /**
     * Opened on first use rather than at construction, so creating an instance does no file work.
     */
    private val prefsDelegate by lazy {
        ctx.getSharedPreferences("tmp", Context.MODE_PRIVATE)
    }

    /**
     * Public so that the inline reified getObject and putObject, which are inlined into callers,
     * can reach it; public inline functions cannot use private members.
     */
    val prefs
        get() = prefsDelegate

    fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)
    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)
    fun getFloat(key: String, defValue: Float): Float = prefs.getFloat(key, defValue)
    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)
    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)
    /**
     * Returns null both when the key is absent and when the JSON fails to decode as T; the decode
     * failure is only logged.
     */
    inline fun <reified T : Any> getObject(key: String): T? {
        val obj = prefs.getString(key, null)
        try {
            if (obj != null) {
                return Json.decodeFromString<T>(obj)
            }
        } catch (e: Exception) {
            Timber.e("getObject error: $e")
        }
        return null
    }

    /**
     * Reads a Long of milliseconds. A missing key reads as 0, so 0 or any negative value gives
     * null, while 1000 gives one second past the epoch in the default time zone.
     */
    fun getLocalDateTime(key: String): LocalDateTime?{
        val time = getLong(key, 0L)

        return if (time > 0)
            LocalDateTime(time)
        else
            null
    }

    fun putString(key: String, value: String?, commit: Boolean = true){
        val editor = prefs.edit()
        editor.putString(key, value)

        if(commit) editor.commit()
        else editor.apply()
    }
    fun putBoolean(key: String, value: Boolean, commit: Boolean = true){
        val editor = prefs.edit()
        editor.putBoolean(key, value)

        if(commit) editor.commit()
        else editor.apply()
    }
    fun putFloat(key: String, value: Float, commit: Boolean = true){
        val editor = prefs.edit()
        editor.putFloat(key, value)

        if(commit) editor.commit()
        else editor.apply()
    }
    fun putInt(key: String, value: Int, commit: Boolean = true){
        val editor = prefs.edit()
        editor.putInt(key, value)

        if(commit) editor.commit()
        else editor.apply()
    }
    fun putLong(key: String, value: Long, commit: Boolean = true){
        val editor = prefs.edit()
        editor.putLong(key, value)

        if(commit) editor.commit()
        else editor.apply()
    }
    /**
     * If encoding throws, the error is logged and nothing is written.
     */
    inline fun <reified T : Any> putObject(key: String, value: T, commit: Boolean = true) {
        try {
            val obj = Json.encodeToString(value)
            val editor = prefs.edit()
            editor.putString(key, obj)

            if(commit) editor.commit()
            else editor.apply()
        } catch (e: Exception) {
            Timber.e("putObject error: $e")
        }
    }

    fun clearEntry(key: String) {
        val editor = prefs.edit()
        editor.remove(key)
        editor.apply()
    }

    companion object{
        fun instance(ctx: Context): LocalStorage {
            return LocalStorage(ctx)
        }
    }
}
