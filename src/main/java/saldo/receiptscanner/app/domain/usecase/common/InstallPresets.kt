/*
 * Seeds the categories repository with the default categories, but only when it holds no
 * categories at all. Running it again after seeding or after the user adds categories therefore
 * creates no duplicates, all on the IO dispatcher.
 */
package saldo.receiptscanner.app.domain.usecase.common

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.domain.interfaces.CategoriesRepository
import saldo.receiptscanner.app.domain.usecase.categories.GetDefaultCategories

class InstallPresets @Inject constructor(
    private val categoriesRepository: CategoriesRepository,
    private val getDefaultCategories: GetDefaultCategories,
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        if (categoriesRepository.getCategories().isEmpty()) {
            getDefaultCategories().forEach {
                categoriesRepository.createCategory(it)
            }
        }
    }
}
