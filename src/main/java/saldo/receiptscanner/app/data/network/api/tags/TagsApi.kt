/*
 * Fetches, creates, updates and deletes tags for the selected accounting entity through the
 * Retrofit TagsController. Each method reads selectedAccountingEntityId inside its wrapped call
 * instead of storing it, so a change of entity affects later requests. Each method also passes the
 * service call to the inherited wrap or wrapUnit.
 */
package saldo.receiptscanner.app.data.network.api.tags

import dagger.Lazy
import javax.inject.Inject
import retrofit2.http.Body
import retrofit2.http.Path
import saldo.auth.modules.AccountingEntitiesModule
import saldo.auth.sso.api.SaldoApi
import saldo.receiptscanner.app.data.entities.Tag

class TagsApi @Inject constructor(
    private val accountingEntitiesModule: AccountingEntitiesModule,
    private val tagsController: Lazy<TagsController>
): SaldoApi() {

    /**
     * This method uses wrap to return the tag list, while the other three use wrapUnit because
     * their endpoints return Response<Void>.
     */
    suspend fun fetchTags(): List<Tag> {
        return wrap {
            tagsController.get().fetchTags(accountingEntitiesModule.selectedAccountingEntityId)
        }
    }

    suspend fun updateTag(
        @Body tag: Tag,
        @Path("id") id: Int
    ) {
        return wrapUnit {
            tagsController.get().updateTag(
                accountingEntitiesModule.selectedAccountingEntityId,
                id,
                tag
            )
        }
    }

    suspend fun deleteTag(
        @Path("id") id: Int
    ) {
        return wrapUnit {
            tagsController.get().deleteTag(
                accountingEntitiesModule.selectedAccountingEntityId,
                id
            )
        }
    }

    suspend fun createTag(
        @Body tag: Tag
    ) {
        wrapUnit {
            tagsController.get().createTag(
                accountingEntitiesModule.selectedAccountingEntityId,
                tag
            )
        }
    }
}
