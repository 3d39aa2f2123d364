/*
 * Returns every entry from ExtendedCurrency.getAllCurrencies, loaded on the IO dispatcher so the
 * work stays off the caller's thread.
 */
package saldo.receiptscanner.app.domain.usecase.account

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import saldo.utils.currencies.ExtendedCurrency

class GetCurrencyList @Inject constructor() {
    suspend operator fun invoke(): List<ExtendedCurrency> = withContext(Dispatchers.IO) {
        ExtendedCurrency.getAllCurrencies()
    }
}
