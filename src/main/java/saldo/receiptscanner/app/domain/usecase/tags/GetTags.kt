/*
 * Fetches all tags from the tags API on the IO dispatcher and returns them unchanged; any error
 * reaches the caller.
 */
package saldo.receiptscanner.app.domain.usecase.tags

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.entities.Tag
import saldo.receiptscanner.app.data.network.api.tags.TagsApi

class GetTags @Inject constructor(private val tagsApi: TagsApi) {
    suspend operator fun invoke() : List<Tag> {
        return withContext(Dispatchers.IO) {
            tagsApi.fetchTags()
        }
    }
}
