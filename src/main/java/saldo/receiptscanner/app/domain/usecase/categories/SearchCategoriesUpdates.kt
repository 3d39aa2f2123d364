/*
 * Narrows each list in the category update stream to the categories whose name contains the query,
 * ignoring case.
 */
package saldo.receiptscanner.app.domain.usecase.categories

import javax.inject.Inject
import saldo.receiptscanner.app.domain.interfaces.CategoriesRepository
import saldo.utils.lifecycle.mapAsync

class SearchCategoriesUpdates @Inject constructor(
    private val categoriesRepository: CategoriesRepository,
) {
    /**
     * The query is fixed per call, so a new search text needs a new invocation and a new stream.
     */
    operator fun invoke(query: String) = categoriesRepository
        .getCategoriesUpdates()
        .mapAsync { it.filter { it.name.contains(query, ignoreCase = true) } }
}
