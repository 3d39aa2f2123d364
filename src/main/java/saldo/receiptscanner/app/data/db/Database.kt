/*
 * Declares the Room database over five entity tables and a single shared way to open it. Room
 * generates the implementation and the four DAO getters, while the listed TypeConverters turn
 * non-primitive entity fields into storable columns. Callers get the database from
 * DatabaseFactory.getInstance and reach tables only through the DAO properties.
 */
package saldo.receiptscanner.app.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import saldo.receiptscanner.app.data.db.converters.AmountConverter
import saldo.receiptscanner.app.data.db.converters.ItemsConverter
import saldo.receiptscanner.app.data.db.converters.MoneyConverter
import saldo.receiptscanner.app.data.db.converters.ReportStateConverter
import saldo.receiptscanner.app.data.db.converters.TagsConverter
import saldo.receiptscanner.app.data.db.converters.UriConverter
import saldo.receiptscanner.app.data.db.dao.CategoriesDao
import saldo.receiptscanner.app.data.db.dao.ExpensesDao
import saldo.receiptscanner.app.data.db.dao.FilesDao
import saldo.receiptscanner.app.data.db.dao.ReportsDao
import saldo.receiptscanner.app.data.db.entities.CategoryEntity
import saldo.receiptscanner.app.data.db.entities.ExpenseEntity
import saldo.receiptscanner.app.data.db.entities.FileEntity
import saldo.receiptscanner.app.data.db.entities.ReportEntity
import saldo.receiptscanner.app.data.db.entities.ReportExpenseEntity

/**
 * Room compares this with the version recorded in the file when it opens it; the builder below
 * registers no migration, so changing the number without adding one stops Room from opening an
 * existing file.
 */
private const val DATABASE_VERSION = 2

private const val DATABASE_NAME = "receipt_scanner_v2.db"

@androidx.room.Database(
    // version
    version = DATABASE_VERSION,
    exportSchema = false,
    // all entities (tables)
    entities = [
        ExpenseEntity::class,
        CategoryEntity::class,
        ReportEntity::class,
        ReportExpenseEntity::class,
        FileEntity::class
    ]
)
@TypeConverters(
    AmountConverter::class,
    FileEntity.FileTypeConverter::class,
    ItemsConverter::class,
    MoneyConverter::class,
    ReportStateConverter::class,
    TagsConverter::class,
    UriConverter::class,
)
abstract class Database : RoomDatabase() {
    // All dao pointers
    abstract val categoriesDao: CategoriesDao
    abstract val expensesDao: ExpensesDao
    abstract val reportsDao: ReportsDao
    abstract val filesDao: FilesDao
}

/**
 * Opens the app's database file once; every later call returns the same instance.
 */
class DatabaseFactory(private val ctx: Context) {
    /**
     * Volatile so a thread that skips the lock in getInstance sees an instance fully published by
     * another thread.
     */
    @Volatile
    private var instance: Database? = null

    /**
     * Double-checked: the unlocked read is the fast path, and the second null check inside the
     * lock stops two threads that both saw null from building two databases.
     */
    fun getInstance(): Database = instance ?: synchronized(this) {
        instance ?: Room.databaseBuilder(ctx, Database::class.java, DATABASE_NAME).build().also { instance = it }
    }
}
