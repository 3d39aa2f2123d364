/*
 * Holds the process-wide storage singletons and creates them in initStorage: the key-value stores
 * and the Room database file auth_module.db. The eight migrations chain one version at a time, so
 * Room upgrades an installed database by running each step from its stored version up to 9. For
 * example, a version-5 database runs 5→6, 6→7, 7→8 and 8→9 in that order. The purchases steps
 * rebuild the table through a temporary copy, while the accountings steps drop and recreate
 * tables, which discards their rows.
 */
package saldo.auth.data

import saldo.auth.sync.SyncStorage
import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object StorageFactory{
    /**
     * Each lateinit field throws UninitializedPropertyAccessException if it is read before
     * initStorage has run.
     */
    lateinit var database: Database
    lateinit var localStorage: LocalStorage
    lateinit var deviceStorage: DeviceStorage
    lateinit var syncStorage: SyncStorage

    /**
     * Copies purchaseToken, sku and isSubscription and fills the new columns with fixed values:
     * isSentToSSO 0, orderId empty, lastSentTime 0, lastSentError null.
     */
    private val MIGRATION_1_2 = object: Migration(1, 2){
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `purchases_tmp` (`purchaseToken` TEXT NOT NULL, `isSentToSSO` INTEGER NOT NULL, `orderId` TEXT NOT NULL, `lastSentTime` INTEGER NOT NULL, `lastSentError` TEXT, `sku` TEXT NOT NULL, `isSubscription` INTEGER NOT NULL, PRIMARY KEY(`purchaseToken`))")
            database.execSQL("INSERT INTO `purchases_tmp` (`purchaseToken`, `isSentToSSO`, `orderId`, `lastSentTime`, `lastSentError`, `sku`, `isSubscription`) SELECT `purchaseToken`, 0, '',  0, null, `sku`, `isSubscription` FROM `purchases`")
            // The old table is dropped only after its rows have been copied, and then the copy
            // takes its name.
            database.execSQL("DROP TABLE purchases")
            database.execSQL("ALTER TABLE purchases_tmp RENAME TO purchases")
        }
    }
    /**
     * Same rebuild as above; the three added columns start as isAcknowledged 1, price 0 and
     * currency empty for every existing row.
     */
    private val MIGRATION_2_3 = object: Migration(2, 3){
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `purchases_tmp` (`purchaseToken` TEXT NOT NULL, `isSentToSSO` INTEGER NOT NULL, `orderId` TEXT NOT NULL, `lastSentTime` INTEGER NOT NULL, `lastSentError` TEXT, `sku` TEXT NOT NULL, `isSubscription` INTEGER NOT NULL, `isAcknowledged` INTEGER NOT NULL, `price` REAL NOT NULL, `currency` TEXT NOT NULL, PRIMARY KEY(`purchaseToken`))")
            database.execSQL("INSERT INTO `purchases_tmp` (`purchaseToken`, `isSentToSSO`, `orderId`, `lastSentTime`, `lastSentError`, `sku`, `isSubscription`, `isAcknowledged`, `price`, `currency`) SELECT `purchaseToken`, 0, '',  0, null, `sku`, `isSubscription`, 1, 0, '' FROM `purchases`")
            database.execSQL("DROP TABLE purchases")
            database.execSQL("ALTER TABLE purchases_tmp RENAME TO purchases")
        }
    }
    /**
     * Adds the images table; no existing data is touched.
     */
    private val MIGRATION_3_4 = object: Migration(3, 4){
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `images` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `synced` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        }
    }
    private val MIGRATION_4_5 = object: Migration(4, 5){
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `accountings` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `primaryCurrency` TEXT NOT NULL, `type` TEXT NOT NULL, `tmpSource` TEXT, PRIMARY KEY(`id`))")
        }
    }
    /**
     * Recreates accountings with primaryCurrency nullable; any stored accountings are lost.
     */
    private val MIGRATION_5_6 = object: Migration(5, 6){
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE IF EXISTS `accountings`")
            database.execSQL("CREATE TABLE IF NOT EXISTS `accountings` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `primaryCurrency` TEXT, `type` TEXT NOT NULL, `tmpSource` TEXT, PRIMARY KEY(`id`))")
        }
    }
    /**
     * ON DELETE CASCADE removes a permission row when its accounting is deleted; the index serves
     * lookups and cascades by accountingEntityId.
     */
    private val MIGRATION_6_7 = object: Migration(6, 7){
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE IF EXISTS `accountings_permissions`")
            database.execSQL("CREATE TABLE IF NOT EXISTS `accountings_permissions` (`id` INTEGER NOT NULL, `accountingEntityId` INTEGER NOT NULL, `ssoUserId` INTEGER, `role` TEXT NOT NULL, `requestedEmail` TEXT, `confirmedEmail` TEXT, `expirationTimestamp` INTEGER NOT NULL, `createdTimestamp` INTEGER NOT NULL, `updatedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`accountingEntityId`) REFERENCES `accountings`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_accountings_permissions_accountingEntityId` ON `accountings_permissions` (`accountingEntityId`)")
        }
    }
    /**
     * Recreates accountings with primaryCurrency NOT NULL again, which also empties the table.
     */
    private val MIGRATION_7_8 = object: Migration(7, 8){
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE IF EXISTS `accountings`")
            database.execSQL("CREATE TABLE IF NOT EXISTS `accountings` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `primaryCurrency` TEXT NOT NULL, `type` TEXT NOT NULL, `tmpSource` TEXT, PRIMARY KEY(`id`))")
        }
    }
    /**
     * The only change from the version-7 table is that expirationTimestamp may now be null.
     */
    private val MIGRATION_8_9 = object: Migration(8, 9){
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE IF EXISTS `accountings_permissions`")
            database.execSQL("CREATE TABLE IF NOT EXISTS `accountings_permissions` (`id` INTEGER NOT NULL, `accountingEntityId` INTEGER NOT NULL, `ssoUserId` INTEGER, `role` TEXT NOT NULL, `requestedEmail` TEXT, `confirmedEmail` TEXT, `expirationTimestamp` INTEGER, `createdTimestamp` INTEGER NOT NULL, `updatedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`accountingEntityId`) REFERENCES `accountings`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_accountings_permissions_accountingEntityId` ON `accountings_permissions` (`accountingEntityId`)")
        }
    }

    /**
     * Must run before any field is read, and calling it again replaces every instance. Room opens
     * the file and runs migrations on the first database access, and it fails with
     * IllegalStateException if no migration path leads from the stored version to 9.
     */
    fun initStorage(ctx: Context) {
        localStorage = LocalStorage.instance(ctx)
        deviceStorage = DeviceStorage(ctx)
        syncStorage = SyncStorage(ctx)
        database = Room.databaseBuilder(ctx, Database::class.java, "auth_module.db")
            .addMigrations(
                MIGRATION_1_2,
                MIGRATION_2_3,
                MIGRATION_3_4,
                MIGRATION_4_5,
                MIGRATION_5_6,
                MIGRATION_6_7,
                MIGRATION_7_8,
                MIGRATION_8_9
            )
            .build()
    }
}
