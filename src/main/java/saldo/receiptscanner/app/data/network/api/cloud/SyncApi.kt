/*
 * Wraps the sync endpoints of SyncController so each fetch or push call for categories, expenses
 * and reports goes through SaldoApi's wrap or wrapUnit helpers. Every method fetches the Retrofit
 * controller from the injected Lazy and forwards its arguments to the matching endpoint unchanged.
 */
package saldo.receiptscanner.app.data.network.api.cloud

import dagger.Lazy
import javax.inject.Inject
import saldo.auth.sso.api.SaldoApi
import saldo.auth.sync.entities.req.PushRequest
import saldo.auth.sync.entities.res.FetchResponse
import saldo.receiptscanner.app.data.entities.Category
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.Report

/**
 * Dagger's Lazy creates the controller on the first get() rather than at injection, and later
 * get() calls return that same instance.
 */
class SyncApi @Inject constructor(
    private val syncController: Lazy<SyncController>
): SaldoApi() {

    /**
     * Fetch methods hand wrap a call typed Response<FetchResponse<T>>, so their result is typed as
     * the response body.
     */
    suspend fun fetchCategories(accountingEntityId: Long, batchSize: Int, lastUpdated: Long): FetchResponse<Category> =
        wrap { syncController.get().fetchCategories(accountingEntityId, batchSize, lastUpdated) }

    /**
     * Push methods use wrapUnit because their endpoints return Response<Void>, which has no body
     * type to unwrap.
     */
    suspend fun pushCategories(accountingEntityId: Long, pushRequest: PushRequest<Category>) =
        wrapUnit { syncController.get().pushCategories(accountingEntityId, pushRequest) }

    suspend fun fetchExpenses(accountingEntityId: Long, batchSize: Int, lastUpdated: Long): FetchResponse<Expense> =
        wrap { syncController.get().fetchExpenses(accountingEntityId, batchSize, lastUpdated) }

    suspend fun pushExpenses(accountingEntityId: Long, pushRequest: PushRequest<Expense>) =
        wrapUnit { syncController.get().pushExpenses(accountingEntityId, pushRequest) }

    suspend fun fetchReports(accountingEntityId: Long, batchSize: Int, lastUpdated: Long): FetchResponse<Report> =
        wrap { syncController.get().fetchReports(accountingEntityId, batchSize, lastUpdated) }

    suspend fun pushReports(accountingEntityId: Long, pushRequest: PushRequest<Report>) =
        wrapUnit { syncController.get().pushReports(accountingEntityId, pushRequest) }
}
