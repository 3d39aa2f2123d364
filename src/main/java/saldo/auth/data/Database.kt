package saldo.auth.data

import androidx.room.RoomDatabase
import saldo.auth.data.db.AccountingsDao
import saldo.auth.data.db.ImagesDao
import saldo.auth.data.db.PurchasesDao

/**
 * Room generates the implementation and each DAO accessor below.
 */
abstract class Database : RoomDatabase() {
    abstract fun purchasesDao(): PurchasesDao
    abstract fun imagesDao(): ImagesDao
    abstract fun accountingsDao(): AccountingsDao
}
