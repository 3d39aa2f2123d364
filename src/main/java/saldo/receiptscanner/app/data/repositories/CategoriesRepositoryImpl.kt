/*
 * Keeps categories in a local database behind the CategoriesRepository interface, turning each
 * CategoryEntity row from CategoriesDao into a Category and back. Reads come either as a LiveData
 * stream, remapped off the main thread by mapAsync, or as one-off lists. Writes, counts and sync
 * queries go straight to the DAO. getDefaultCategories is the one method that builds data itself,
 * without touching the database.
 */
package saldo.receiptscanner.app.data.repositories

import androidx.lifecycle.LiveData

import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

import saldo.auth.modules.AccountingEntitiesModule
import saldo.receiptscanner.app.data.db.dao.CategoriesDao
import saldo.receiptscanner.app.data.db.entities.CategoryEntity
import saldo.receiptscanner.app.data.entities.Category
import saldo.receiptscanner.app.domain.interfaces.CategoriesRepository
import saldo.utils.lifecycle.mapAsync

@Singleton
class CategoriesRepositoryImpl @Inject constructor(private val categoriesDao: CategoriesDao) : CategoriesRepository {

    override fun getCategoriesUpdates(): LiveData<List<Category>> {
        // Only this live stream is sorted by name and leaves deleted (archived) rows out.
        // getCategories below returns all rows in the order the DAO gives them.
        return categoriesDao.getCategoriesUpdates().mapAsync { categories -> categories.map { it.toCategory() }.filterNot { it.archived }.sortedBy { it.name } }
    }

    /**
     * Returns null when the DAO finds no row, and unlike the live stream it does not skip archived
     * categories.
     */
    override fun getCategory(id: String): Category? {
        return categoriesDao.getCategory(id)?.toCategory()
    }

    override fun getCategories(): List<Category> {
        return categoriesDao.getCategories().map { it.toCategory() }
    }

    override fun createCategory(category: Category) {
        categoriesDao.createCategory(category.toCategoryEntity())
    }

    override fun updateCategory(category: Category) {
        categoriesDao.updateCategory(category.toCategoryEntity())
    }

    /**
     * True as soon as the DAO reports at least one row, so a single archived row also counts.
     */
    override fun hasCategories(): Boolean {
        return categoriesDao.getCategoriesCount() > 0
    }

    override fun deleteCategories() {
        categoriesDao.deleteCategories()
    }

    override fun getCategoriesForSync(lastSyncTimestamp: Long): List<Category> {
        return categoriesDao.getCategoriesForSync(lastSyncTimestamp).map { it.toCategory() }
    }

    override fun saveCategories(categories: List<Category>) {
        categoriesDao.saveCategories(categories.map { it.toCategoryEntity() })
    }

    /**
     * Builds unsaved categories: each call makes new random UUIDs, so calling it twice and saving
     * both results gives two sets with the same names. Every category shares one timestamp for
     * createdAt and updatedAt, is not archived, and takes the accounting entity that is selected
     * at call time.
     */
    override fun getDefaultCategories(): List<Category> {
        val now = System.currentTimeMillis()
        val accountingEntityId = AccountingEntitiesModule.instance.selectedAccountingEntityId
        return DEFAULT_CATEGORY_NAMES.map { Category(UUID.randomUUID().toString(), accountingEntityId, it, now, now, false) }
    }

    private companion object {
        val DEFAULT_CATEGORY_NAMES = listOf("Meals", "Travel", "Fuel", "Office supplies", "Other")
    }

    /**
     * Both mappers copy fields by position, so a field added to Category or CategoryEntity must be
     * added to both mappers in the same order.
     */
    private fun CategoryEntity.toCategory(): Category {
        return Category(id, accountingEntityId, name, createdAt, updatedAt, archived)
    }

    private fun Category.toCategoryEntity(): CategoryEntity {
        return CategoryEntity(id, accountingEntityId, name, createdAt, updatedAt, archived)
    }
}
