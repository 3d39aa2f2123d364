/*
 * Passes the repository's stream of category updates straight through, with no filtering or
 * dispatcher switch.
 */
package saldo.receiptscanner.app.domain.usecase.categories

import javax.inject.Inject
import saldo.receiptscanner.app.domain.interfaces.CategoriesRepository

class GetCategoriesUpdates @Inject constructor(
    private val categoriesRepository: CategoriesRepository,
) {
    operator fun invoke() = categoriesRepository.getCategoriesUpdates()
}
