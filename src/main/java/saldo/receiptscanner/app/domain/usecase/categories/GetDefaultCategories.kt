/*
 * Returns the repository's default categories, switching to the IO dispatcher so a caller on the
 * main thread does not block on the repository call.
 */
package saldo.receiptscanner.app.domain.usecase.categories

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.entities.Category
import saldo.receiptscanner.app.domain.interfaces.CategoriesRepository

class GetDefaultCategories @Inject constructor(
    private val categoriesRepository: CategoriesRepository
) {
    suspend operator fun invoke(): List<Category> = withContext(Dispatchers.IO) {
        categoriesRepository.getDefaultCategories()
    }
}
