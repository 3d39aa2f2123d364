/*
 * Converts an amount into a target currency through the base currency. It converts directly when
 * either side is the base, and in two steps otherwise. When no rate is known for the target, the
 * value is kept and only relabelled with the target currency.
 */
package saldo.receiptscanner.app.domain.usecase.converter

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import saldo.utils.entities.Amount
import saldo.utils.entities.Currency

class ConvertAmount @Inject constructor(
  private val isRatePresent: IsRatePresent,
  private val getBaseCurrency: GetBaseCurrency,
  private val convertFromBaseCurrency: ConvertFromBaseCurrency,
  private val convertToBaseCurrency: ConvertToBaseCurrency
) {

  suspend operator fun invoke(amount: Amount, currency: Currency): Amount = withContext(Dispatchers.IO) {
    val baseCurrency = getBaseCurrency()
    val sameCurrency = amount.currency == currency
    val isRateKnown = isRatePresent(currency)

    return@withContext when {
      // This check comes before the same-currency case, so a missing rate decides the result even
      // when both currencies match.
      isRateKnown.not() -> amount.copy(value = amount.value.copy(), currency = currency.copy())
      sameCurrency -> amount.copy(value = amount.value.copy(), currency = amount.currency.copy())
      amount.currency == baseCurrency -> convertFromBaseCurrency(amount, currency)
      currency == baseCurrency -> convertToBaseCurrency(amount)
      else -> {
        // Example: with base EUR, a USD amount converted to GBP is first turned into EUR, then
        // into GBP.
        val baseRate = convertToBaseCurrency(amount)
        convertFromBaseCurrency(baseRate, currency)
      }
    }
  }
}
