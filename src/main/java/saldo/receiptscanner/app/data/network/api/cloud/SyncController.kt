/*
 * Declares the Retrofit endpoints that sync categories, expenses and reports for one accounting
 * entity. The GET methods fetch a batch of records after a lastUpdated value, and the POST methods
 * send a PushRequest. The companion object holds helpers that spot sync URLs and read the entity
 * id out of them.
 */
package saldo.receiptscanner.app.data.network.api.cloud

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import saldo.auth.sync.entities.req.PushRequest
import saldo.auth.sync.entities.res.FetchResponse
import saldo.receiptscanner.app.data.entities.Category
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.Report

interface SyncController {

    /**
     * Example: fetchCategories(42, 100, 0) requests
     * v6/sync/42/categories?batchSize=100&lastUpdated=0, resolved against the Retrofit base URL.
     */
    @GET("v6/sync/{accountingEntityId}/categories")
    suspend fun fetchCategories(
        @Path("accountingEntityId") accountingEntityId: Long,
        @Query("batchSize") batchSize: Int,
        @Query("lastUpdated") lastUpdated: Long
    ): Response<FetchResponse<Category>>

    @GET("v6/sync/{accountingEntityId}/expenses")
    suspend fun fetchExpenses(
        @Path("accountingEntityId") accountingEntityId: Long,
        @Query("batchSize") batchSize: Int,
        @Query("lastUpdated") lastUpdated: Long
    ): Response<FetchResponse<Expense>>

    @GET("v6/sync/{accountingEntityId}/reports")
    suspend fun fetchReports(
        @Path("accountingEntityId") accountingEntityId: Long,
        @Query("batchSize") batchSize: Int,
        @Query("lastUpdated") lastUpdated: Long
    ): Response<FetchResponse<Report>>

    /**
     * The PushRequest is written as the request body by Retrofit's configured converter, and
     * Response<Void> means no reply body is parsed.
     */
    @POST("v6/sync/{accountingEntityId}/categories")
    suspend fun pushCategories(
        @Path("accountingEntityId") accountingEntityId: Long,
        @Body pushRequest: PushRequest<Category>
    ): Response<Void>

    @POST("v6/sync/{accountingEntityId}/expenses")
    suspend fun pushExpenses(
        @Path("accountingEntityId") accountingEntityId: Long,
        @Body pushRequest: PushRequest<Expense>
    ): Response<Void>

    @POST("v6/sync/{accountingEntityId}/reports")
    suspend fun pushReports(
        @Path("accountingEntityId") accountingEntityId: Long,
        @Body pushRequest: PushRequest<Report>
    ): Response<Void>

    companion object {
        private const val MODULE_PATH = "sync"
        private const val API_VERSION = "v6"
        private const val BASE_PATH = "$API_VERSION/$MODULE_PATH/{accountingEntityId}"

        // URL path helpers
        fun isSyncPath(path: String): Boolean = path.contains("$API_VERSION/$MODULE_PATH/")
        // Example: ".../v6/sync/42/expenses" becomes "42/expenses" after the marker, then "42",
        // which gives 42L. A segment that is not a number throws NumberFormatException. If the
        // marker is missing, substringAfter returns the whole path, so check isSyncPath first.
        fun getAccountingEntityIdFromPath(path: String): Long = path.substringAfter("$API_VERSION/$MODULE_PATH/").substringBefore("/").toLong()
    }
}
