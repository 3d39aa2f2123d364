/*
 * Looks up the stored rate for one currency by passing its code to the currencies repository, with
 * the call moved to the IO dispatcher.
 */
package saldo.receiptscanner.app.domain.usecase.converter

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.domain.interfaces.CurrenciesRepository
import saldo.utils.entities.Currency

class GetRate @Inject constructor(
        private val currenciesRepository: CurrenciesRepository
) {

    suspend operator fun invoke(currency: Currency): Double = withContext(Dispatchers.IO) {
        currenciesRepository.getRate(currency.code)
    }
}
