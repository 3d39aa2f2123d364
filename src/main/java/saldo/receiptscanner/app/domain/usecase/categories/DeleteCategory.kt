package saldo.receiptscanner.app.domain.usecase.categories

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.entities.Category
import saldo.receiptscanner.app.domain.interfaces.CategoriesRepository

class DeleteCategory @Inject constructor(
    private val categoriesRepository: CategoriesRepository,
) {
    suspend operator fun invoke(
        category: Category,
    ) = withContext(Dispatchers.IO) {
        // Soft delete: the category is updated with archived set and a fresh updatedAt, never
        // removed.
        categoriesRepository.updateCategory(
            category.copy(
                updatedAt = System.currentTimeMillis(),
                archived = true,
            )
        )
        // Callers get Unit, not the repository result.
        Unit
    }
}
