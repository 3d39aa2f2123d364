/*
 * Room access to the categories table: replacing inserts, plain updates, blocking list queries, a
 * LiveData stream of all rows and a selection of rows for sync.
 */
package saldo.receiptscanner.app.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import saldo.receiptscanner.app.data.db.entities.CategoryEntity

@Dao
interface CategoriesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createCategory(categoryEntity: CategoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCategories(categories: List<CategoryEntity>)

    @Update
    fun updateCategory(categoryEntity: CategoryEntity)

    @Query("SELECT count(*) FROM categories")
    fun getCategoriesCount(): Int

    /**
     * Matches local_id, not id.
     */
    @Query("SELECT * FROM categories WHERE local_id = :id")
    fun getCategory(id: String): CategoryEntity?

    @Query("SELECT * FROM categories")
    fun getCategories(): List<CategoryEntity>

    /**
     * Rows whose id is null stay in the table.
     */
    @Query("DELETE FROM categories WHERE id IS NOT NULL")
    fun deleteCategories()

    /**
     * Picks rows updated at or after the timestamp, plus rows with no update time; with 1000, rows
     * stamped 1000 or NULL match and 999 does not.
     */
    @Query("SELECT * FROM categories WHERE remoteId_updatedAt >= :lastSyncTimestamp OR remoteId_updatedAt IS NULL")
    fun getCategoriesForSync(lastSyncTimestamp: Long): List<CategoryEntity>

    // LiveData variant of getCategories.
    @Query("SELECT * FROM categories")
    fun getCategoriesUpdates(): LiveData<List<CategoryEntity>>
}
