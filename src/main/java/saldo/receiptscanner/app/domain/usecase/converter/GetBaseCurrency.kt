/*
 * Fetches the base currency from the currencies repository, switching to the IO dispatcher so
 * callers on the main thread can use it.
 */
package saldo.receiptscanner.app.domain.usecase.converter

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.domain.interfaces.CurrenciesRepository
import saldo.utils.entities.Currency

class GetBaseCurrency @Inject constructor(
        private val currenciesRepository: CurrenciesRepository
) {

    suspend operator fun invoke(): Currency = withContext(Dispatchers.IO) {
        currenciesRepository.getBaseCurrency()
    }
}
