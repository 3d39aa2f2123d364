package saldo.receiptscanner.app.domain.usecase.convert

import java.io.IOException

import javax.inject.Inject

import timber.log.Timber

/**
 * Extracts price from string, returns null if failed
 */
class ExtractPriceFromString @Inject constructor() {

  @Throws(IOException::class)
  operator fun invoke(word: String?): Double? {

    if (word == null) return null

    val valid = SUM.find(word)
    Timber.i("Looking for price in the word: $word. Match: ${valid != null}")

    if (valid == null) return null
    // The first group value is the whole match, with any currency symbols.
    val amount = valid.groupValues.firstOrNull() ?: return null

    // Removing currency symbols
    val price = amount
      .replace(',', '.')
      .filter { it.isDigit() || it == '.' }

    // The regex needs at least one digit, so last() always has a character. A trailing separator
    // such as "12," is dropped.
    return if (price.last() == '.') {
      price.dropLast(1).toDoubleOrNull()
    } else {
      price.toDoubleOrNull()
    }
  }

  companion object {
    /**
     * Looks for any number, optionally starting or ending with a currency symbol, with an optional separator and digits after it.
     */
    private val SUM = """^(\p{Sc})?[0-9]+([,.])?([0-9]+)?(\p{Sc})?$""".toRegex()
  }
}
