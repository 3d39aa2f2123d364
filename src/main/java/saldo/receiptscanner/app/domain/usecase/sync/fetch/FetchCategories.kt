package saldo.receiptscanner.app.domain.usecase.sync.fetch

import javax.inject.Inject
import saldo.receiptscanner.app.data.entities.Category
import saldo.receiptscanner.app.data.network.api.CloudService
import saldo.receiptscanner.app.data.network.sync.CommonFetch
import saldo.receiptscanner.app.domain.interfaces.CategoriesRepository
import timber.log.Timber

/**
 * Fetches a list of categories from backend and saves it to local db
 */
class FetchCategories @Inject constructor(
    private val categoriesRepository: CategoriesRepository,
    private val cloudService: CloudService
) : CommonFetch<Category>() {

    override suspend fun saveData(newData: List<Category>) =
        newData.forEach {
            // Each category is stored by its own repository call; an empty list stores nothing.
            categoriesRepository.createCategory(
                it
            )
        }

    override suspend fun fetchData(batchSize: Int, lastSyncTimestamp: Long) =
        cloudService.fetchCategories(batchSize, lastSyncTimestamp)
            .apply {
                // Logs each fetched event on its own line; apply returns the fetch result
                // unchanged.
                Timber.i(
                    "fetchCat: ${
                    events.joinToString("\n")
                    }"
                )
            }

    /**
     * Tag kept distinct from the "expense" and "reports" tags of the other fetchers.
     */
    override val timestampTag = "categories"
}
