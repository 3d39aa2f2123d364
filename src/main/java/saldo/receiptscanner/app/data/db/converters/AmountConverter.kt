/*
 * Stores an Amount column as Gson JSON text and parses it back, passing null through both ways;
 * one Gson in the companion serves every instance.
 */
package saldo.receiptscanner.app.data.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import saldo.utils.entities.Amount

class AmountConverter {
    companion object {
        private val gson = Gson()
    }

    @TypeConverter
    fun toAmount(raw: String?): Amount? =
        raw?.let { gson.fromJson(it, Amount::class.java) }

    @TypeConverter
    fun fromAmount(amount: Amount?): String? =
        amount?.let { gson.toJson(amount) }
}
