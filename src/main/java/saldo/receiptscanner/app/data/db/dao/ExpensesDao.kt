/*
 * Room access to the expenses table: replacing inserts, blocking queries and LiveData streams with
 * rows ordered newest date first, a selection of rows for sync, and lookups of receipt file ids
 * and merchant names.
 */
package saldo.receiptscanner.app.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import saldo.receiptscanner.app.data.db.entities.ExpenseEntity

@Dao
abstract class ExpensesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveExpense(categoryEntity: ExpenseEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveExpenses(entity: List<ExpenseEntity>)

    @Query("SELECT count(*) FROM expenses")
    abstract fun getExpensesCount(): Int

    @Query("SELECT * FROM expenses WHERE local_id = :expenseId LIMIT 1")
    abstract fun getExpenseById(expenseId: String): ExpenseEntity?

    @Query("SELECT * FROM expenses WHERE local_id = :expenseId LIMIT 1")
    abstract fun getExpenseByIdUpdates(expenseId: String): LiveData<ExpenseEntity?>

    @Query("SELECT * FROM expenses ORDER BY date DESC")
    abstract fun getExpenses(): List<ExpenseEntity>

    @Query("SELECT * FROM expenses ORDER BY date DESC")
    abstract fun getExpensesUpdates(): LiveData<List<ExpenseEntity>>

    /**
     * Only rows with a non-null id are deleted.
     */
    @Query("DELETE FROM expenses WHERE id IS NOT NULL")
    abstract fun deleteExpenses()

    /**
     * Same rule as the other sync queries: updated at or after the timestamp, or never stamped.
     */
    @Query("SELECT * FROM expenses WHERE remoteId_updatedAt >= :lastSyncTimestamp OR remoteId_updatedAt IS NULL")
    abstract fun getExpensesForSync(lastSyncTimestamp: Long): List<ExpenseEntity>

    @Query("SELECT receiptFileId FROM expenses WHERE receiptFileId IS NOT NULL")
    abstract fun getReceipts(): List<String>

    /**
     * count(merchant) skips null merchants, so the result is the number of expenses at exactly
     * that merchant.
     */
    @Query("SELECT count(merchant) FROM expenses WHERE merchant = :merchant")
    abstract fun getMerchantCount(merchant: String): Int

    /**
     * DISTINCT lists each name once, sorted by SQLite's default binary collation, so uppercase
     * names come before lowercase ones.
     */
    @Query("SELECT DISTINCT merchant FROM expenses ORDER BY merchant ASC")
    abstract fun getUniqueMerchants(): List<String>
}
