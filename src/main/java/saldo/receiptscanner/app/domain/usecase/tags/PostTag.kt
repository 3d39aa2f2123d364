/*
 * Saves a tag through the tags API and reports the outcome as a ResultTag instead of throwing.
 */
package saldo.receiptscanner.app.domain.usecase.tags

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.entities.Tag
import saldo.receiptscanner.app.data.network.api.tags.TagsApi
import saldo.receiptscanner.app.domain.usecase.tags.entities.ResultTag

class PostTag @Inject constructor(private val tagsApi: TagsApi) {
    suspend operator fun invoke(tag: Tag) : ResultTag {
        return withContext(Dispatchers.IO) {
            try {
                // A positive id updates an existing tag; an id of 0 or below creates a new one.
                if (tag.id > 0)
                    tagsApi.updateTag(tag, tag.id)
                else
                    tagsApi.createTag(tag)
                ResultTag(true, null)
            } catch (e: Exception) {
                ResultTag(false, e.localizedMessage)
            }
        }
    }
}
