/*
 * Converts any amount into the base currency by dividing by its currency's rate, which undoes
 * ConvertFromBaseCurrency.
 */
package saldo.receiptscanner.app.domain.usecase.converter

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import saldo.utils.entities.Amount

class ConvertToBaseCurrency @Inject constructor(
  private val getBaseCurrency: GetBaseCurrency,
  private val getRate: GetRate
) {

  suspend operator fun invoke(amount: Amount): Amount = withContext(Dispatchers.IO) {
    // Example: 11 units at rate 1.1 give 10 base units.
    val rate = getRate(amount.currency).toDouble()

    return@withContext amount.copy(
      value = amount.value / rate,
      currency = getBaseCurrency()
    )
  }
}
