/*
 * Loads the categories once from the repository, running the call on the IO dispatcher so the
 * caller's thread is not blocked.
 */
package saldo.receiptscanner.app.domain.usecase.categories

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.domain.interfaces.CategoriesRepository

class GetCategories @Inject constructor(
    private val categoriesRepository: CategoriesRepository,
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        categoriesRepository.getCategories()
    }
}
