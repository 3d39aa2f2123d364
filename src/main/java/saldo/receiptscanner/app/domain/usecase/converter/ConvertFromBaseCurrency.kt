/*
 * Converts an amount held in the base currency into another currency by multiplying it by that
 * currency's rate. Any other source currency throws, and a base-to-base request returns the amount
 * as it is.
 */
package saldo.receiptscanner.app.domain.usecase.converter

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import saldo.utils.entities.Amount
import saldo.utils.entities.Currency

class ConvertFromBaseCurrency @Inject constructor(
  private val getBaseCurrency: GetBaseCurrency,
  private val getRate: GetRate
) {

  // TODO: exception handling
  suspend operator fun invoke(amount: Amount, currency: Currency): Amount = withContext(Dispatchers.IO) {
    val baseCurrency = getBaseCurrency()

    if (amount.currency != baseCurrency) {
      throw RuntimeException("amount.currency is not base currency")
    }

    if (currency == baseCurrency) {
      return@withContext amount.copy(value = amount.value.copy(), currency = amount.currency.copy())
    }

    // The rate is treated as units of the target per one base unit: at rate 1.1, 10 base units
    // become 11.
    val rate = getRate(currency)

    return@withContext amount.copy(
      value = amount.value * rate.toDouble(),
      currency = currency
    )
  }
}
