/*
 * Stores a list of ExpenseTag as one JSON text column through Gson, turning null or blank text
 * back into null.
 */
package saldo.receiptscanner.app.data.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import saldo.receiptscanner.app.data.db.entities.ExpenseTag

class TagsConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromExpenseItems(items: List<ExpenseTag>?): String? {
        return items?.let { gson.toJson(it) }
    }

    /**
     * An empty tag list is saved as "[]" and reads back as an empty list rather than null.
     */
    @TypeConverter
    fun toExpenseItems(json: String?): List<ExpenseTag>? {
        if (json.isNullOrBlank()) return null
        val type = object : TypeToken<List<ExpenseTag>>() {}.type
        return gson.fromJson(json, type)
    }
}
