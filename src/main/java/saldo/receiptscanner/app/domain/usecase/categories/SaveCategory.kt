/*
 * Stores a category, creating it or updating an existing one; both paths stamp a fresh updatedAt
 * first and run on the IO dispatcher.
 */
package saldo.receiptscanner.app.domain.usecase.categories

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.entities.Category
import saldo.receiptscanner.app.domain.interfaces.CategoriesRepository

class SaveCategory @Inject constructor(
    private val categoriesRepository: CategoriesRepository,
) {
    suspend operator fun invoke(
        category: Category,
        justUpdate: Boolean = false,
    ) = withContext(Dispatchers.IO) {
        // The two branches cover both Boolean values, so exactly one repository call runs;
        // justUpdate defaults to false, so a plain call creates.
        when {
            justUpdate -> categoriesRepository.updateCategory(
                category.copy(
                    updatedAt = System.currentTimeMillis()
                )
            )
            justUpdate.not() -> categoriesRepository.createCategory(
                category.copy(
                    updatedAt = System.currentTimeMillis()
                )
            )
        }
    }
}
