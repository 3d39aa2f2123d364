/*
 * Fetches currencies as a suspend call; a non-success status throws instead of returning.
 */
package saldo.receiptscanner.app.data.network.api

import retrofit2.http.GET
import saldo.receiptscanner.app.data.network.entities.CurrenciesResponse

interface CurrenciesService {

    @GET("v2/currency")
    suspend fun getCurrencies(): CurrenciesResponse
}
