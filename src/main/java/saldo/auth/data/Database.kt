/*
 * Declares the Room database over four entity tables (purchases, images, accounting entities and
 * their permissions) and exposes one DAO per area, for Room to generate and StorageFactory to
 * build.
 */
package saldo.auth.data

import androidx.room.RoomDatabase
import saldo.auth.data.db.AccountingsDao
import saldo.auth.data.db.ImagesDao
import saldo.auth.data.db.PurchasesDao
import saldo.auth.data.db.entities.Image
import saldo.auth.data.db.entities.LocalPurchase
import saldo.auth.data.db.entities.accountings.LocalAccountingEntity
import saldo.auth.data.db.entities.accountings.LocalAccountingEntityPermission

/**
 * Version 9 has to equal the end version of the last migration registered in StorageFactory; with
 * exportSchema off, no schema file is written.
 */
@androidx.room.Database(
    entities = [LocalPurchase::class, Image::class, LocalAccountingEntity::class, LocalAccountingEntityPermission::class],
    version = 9,
    exportSchema = false
)
abstract class Database : RoomDatabase() {
    abstract fun purchasesDao(): PurchasesDao
    abstract fun imagesDao(): ImagesDao
    abstract fun accountingsDao(): AccountingsDao
}
