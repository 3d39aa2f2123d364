/*
 * Stores a list of expense items as one JSON text column through Gson.
 */
package saldo.receiptscanner.app.data.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import saldo.receiptscanner.app.data.db.entities.ExpenseItemEntity

class ItemsConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromExpenseItems(items: List<ExpenseItemEntity>?): String? {
        return items?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun toExpenseItems(json: String?): List<ExpenseItemEntity>? {
        // Both null and blank text read back as null, while an empty list is saved as "[]" and
        // reads back as an empty list.
        if (json.isNullOrBlank()) return null
        val type = object : TypeToken<List<ExpenseItemEntity>>() {}.type
        return gson.fromJson(json, type)
    }
}
