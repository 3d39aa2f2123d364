/*
 * Retrofit endpoint declarations for the tags of one accounting entity, all under
 * v6/rs/{accountingEntityId}/tags. Update and delete add the tag id as a further path segment.
 */
package saldo.receiptscanner.app.data.network.api.tags

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import saldo.receiptscanner.app.data.entities.Tag

interface TagsController {
    @GET(BASE_PATH)
    suspend fun fetchTags(
        @Path("accountingEntityId") accountingEntityId: Long
    ): Response<List<Tag>>

    /**
     * Returns Response<Void> because no body is read back, so any result must come from the
     * status.
     */
    @PUT("$BASE_PATH/{id}")
    suspend fun updateTag(
        @Path("accountingEntityId") accountingEntityId: Long,
        @Path("id") id: Int,
        @Body tag: Tag
    ): Response<Void>

    @DELETE("$BASE_PATH/{id}")
    suspend fun deleteTag(
        @Path("accountingEntityId") accountingEntityId: Long,
        @Path("id") id: Int
    ): Response<Void>

    @POST(BASE_PATH)
    suspend fun createTag(
        @Path("accountingEntityId") accountingEntityId: Long,
        @Body tag: Tag
    ): Response<Void>

    /**
     * These are const strings so that BASE_PATH can be used inside annotation arguments.
     */
    private companion object {
        const val API_VERSION = "v6"
        const val MODULE_PATH = "tags"
        const val BASE_PATH = "$API_VERSION/rs/{accountingEntityId}/$MODULE_PATH"
    }
}
