/*
 * Declares the category store: bulk and single writes, lookups, a LiveData feed of the list, and a
 * timestamp-filtered query for sync.
 */
package saldo.receiptscanner.app.domain.interfaces

import androidx.lifecycle.LiveData
import saldo.receiptscanner.app.data.entities.Category

interface CategoriesRepository {
    fun saveCategories(categories: List<Category>)
    fun createCategory(category: Category)
    fun updateCategory(category: Category)
    fun getCategory(id: String): Category?
    fun getCategories(): List<Category>
    fun getCategoriesUpdates(): LiveData<List<Category>>
    /**
     * Takes the timestamp that getLastSync-style storage records, so a sync pass sends only
     * categories newer than the last run.
     */
    fun getCategoriesForSync(lastSyncTimestamp: Long): List<Category>
    fun deleteCategories()
    fun hasCategories(): Boolean
    /**
     * The preset categories a new user starts with, not yet saved.
     */
    fun getDefaultCategories(): List<Category>
}
