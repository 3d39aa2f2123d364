/*
 * Checks by currency code whether a rate is stored, calling the repository in the caller's
 * coroutine context rather than on Dispatchers.IO.
 */
package saldo.receiptscanner.app.domain.usecase.converter

import javax.inject.Inject
import saldo.receiptscanner.app.domain.interfaces.CurrenciesRepository
import saldo.utils.entities.Currency

class IsRatePresent @Inject constructor(
        private val currenciesRepository: CurrenciesRepository
) {
    suspend operator fun invoke(currency: Currency) = currenciesRepository.isRatePresent(currency.code)
}
