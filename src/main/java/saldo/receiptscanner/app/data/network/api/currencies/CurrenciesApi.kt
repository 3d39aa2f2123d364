/*
 * Fetches the currency list through the Retrofit CurrenciesService and hands its Response to the
 * inherited wrap, which yields the parsed CurrenciesResponse.
 */
package saldo.receiptscanner.app.data.network.api.currencies

import dagger.Lazy
import javax.inject.Inject
import saldo.auth.sso.api.SaldoApi
import saldo.receiptscanner.app.data.network.entities.CurrenciesResponse

class CurrenciesApi @Inject constructor(
    private val currenciesService: Lazy<CurrenciesService>
) : SaldoApi() {
    /**
     * Dagger Lazy builds the service on the first get().
     */
    suspend fun getCurrencies(): CurrenciesResponse {
        return wrap {
            currenciesService.get().getCurrencies()
        }
    }
}
