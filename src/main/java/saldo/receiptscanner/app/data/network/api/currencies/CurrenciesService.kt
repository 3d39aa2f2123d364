/*
 * Retrofit declaration of a GET to v4/currency that returns the raw Response for callers to
 * unwrap.
 */
package saldo.receiptscanner.app.data.network.api.currencies

import retrofit2.Response
import retrofit2.http.GET
import saldo.receiptscanner.app.data.network.entities.CurrenciesResponse

interface CurrenciesService {
    @GET("v4/currency")
    suspend fun getCurrencies(): Response<CurrenciesResponse>
}
