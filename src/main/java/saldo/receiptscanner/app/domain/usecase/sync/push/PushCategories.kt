/*
 * Supplies the category steps of a CommonPush: it selects categories changed after a timestamp,
 * sends them through CloudService, and reloads and resaves each category named in a failure.
 */
package saldo.receiptscanner.app.domain.usecase.sync.push

import javax.inject.Inject
import saldo.receiptscanner.app.data.entities.Category
import saldo.receiptscanner.app.data.network.api.CloudService
import saldo.receiptscanner.app.data.network.sync.CommonPush
import saldo.receiptscanner.app.data.network.sync.entities.push.PushFailure
import saldo.receiptscanner.app.data.network.sync.entities.push.PushRequest
import saldo.receiptscanner.app.domain.usecase.categories.GetCategories
import saldo.receiptscanner.app.domain.usecase.categories.GetCategory
import saldo.receiptscanner.app.domain.usecase.categories.SaveCategory

class PushCategories @Inject constructor(
    private val getCategories: GetCategories,
    private val getCategory: GetCategory,
    private val saveCategory: SaveCategory,
    private val cloudService: CloudService,
) : CommonPush<Category>() {

    override suspend fun getDataForSync(lastSyncTimestamp: Long): List<Category> {
        // The comparison is strict: with lastSyncTimestamp 1000, a category updated at 1000 is
        // skipped and one updated at 1001 is sent.
        return getCategories().filter { it.updatedAt > lastSyncTimestamp }
    }

    override suspend fun pushData(data: PushRequest<Category>) = cloudService.pushCategories(data)

    override suspend fun handleFailures(failures: List<PushFailure>) {
        failures.forEach { failure ->
            val category = getCategory(failure.id)
            if (category != null) {
                saveCategory(category)
            }
        }
    }

    override val timestampTag = "categories"

}
