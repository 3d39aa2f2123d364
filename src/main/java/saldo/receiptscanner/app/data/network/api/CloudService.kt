/*
 * Declares the Retrofit suspend endpoints for cloud data: tag create, update, delete and fetch
 * under v4, and paired push and fetch sync calls under v5 for expenses, categories and reports.
 * Push and tag calls return raw Responses, so an HTTP error arrives as a status for the caller to
 * check. Fetch calls return FetchResponse directly, so Retrofit throws on a non-success status
 * instead.
 */
package saldo.receiptscanner.app.data.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import saldo.receiptscanner.app.data.entities.Category
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.data.entities.Tag
import saldo.receiptscanner.app.data.network.sync.entities.fetch.FetchResponse
import saldo.receiptscanner.app.data.network.sync.entities.push.PushRequest

interface CloudService {

    @POST("v4/tags")
    suspend fun createTag(@Body tag: Tag): Response<Void>

    /**
     * The id is sent in the path, separately from the Tag in the body.
     */
    @PUT("v4/tags/{id}")
    suspend fun updateTag(@Body tag: Tag, @Path("id") id: Int): Response<Void>

    @DELETE("v4/tags/{id}")
    suspend fun deleteTag(@Path("id") id: Int): Response<Void>

    @GET("v4/tags")
    suspend fun fetchTags(): Response<List<Tag>>

    @POST("v5/sync/expenses")
    suspend fun pushExpenses(@Body pushRequest: PushRequest<Expense>): Response<Void>

    /**
     * Same query shape as fetchCategories and fetchReports: batchSize and a Long lastUpdated, both
     * sent as query parameters.
     */
    @GET("v5/sync/expenses")
    suspend fun fetchExpenses(
        @Query("batchSize") batchSize: Int,
        @Query("lastUpdated") lastUpdated: Long
    ): FetchResponse<Expense>

    @POST("v5/sync/categories")
    suspend fun pushCategories(@Body pushRequest: PushRequest<Category>): Response<Void>

    @GET("v5/sync/categories")
    suspend fun fetchCategories(
        @Query("batchSize") batchSize: Int,
        @Query("lastUpdated") lastUpdated: Long
    ): FetchResponse<Category>

    @POST("v5/sync/reports")
    suspend fun pushReports(@Body pushRequest: PushRequest<Report>): Response<Void>

    @GET("v5/sync/reports")
    suspend fun fetchReports(
        @Query("batchSize") batchSize: Int,
        @Query("lastUpdated") lastUpdated: Long
    ): FetchResponse<Report>
}
