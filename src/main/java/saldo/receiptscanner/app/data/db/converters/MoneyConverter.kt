/*
 * Stores Money as its Long cents, so Money(1250) is saved as 1250 and reads back unchanged; null
 * stays null.
 */
package saldo.receiptscanner.app.data.db.converters

import androidx.room.TypeConverter
import saldo.utils.entities.Money

class MoneyConverter {
    @TypeConverter
    fun toMoney(cents: Long?): Money? = cents?.let { Money(it) }

    @TypeConverter
    fun fromMoney(money: Money?): Long? = money?.cents

}
