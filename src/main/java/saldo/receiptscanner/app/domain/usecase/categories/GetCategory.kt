/*
 * Fetches one category by id from the repository on the IO dispatcher; what an unknown id yields
 * depends on the repository.
 */
package saldo.receiptscanner.app.domain.usecase.categories

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.domain.interfaces.CategoriesRepository

class GetCategory @Inject constructor(
    private val categoriesRepository: CategoriesRepository,
) {
    suspend operator fun invoke(
        id: String
    ) = withContext(Dispatchers.IO) {
        categoriesRepository.getCategory(id)
    }
}
