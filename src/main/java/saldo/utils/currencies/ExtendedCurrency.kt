package saldo.utils.currencies

import java.util.Currency
import java.util.Locale
import saldo.utils.R

/**
 * A currency with its display name, ISO code, symbol and flag image, built from the platform's
 * currency table.
 */
class ExtendedCurrency(
    val name: String,
    val code: String,
    val symbol: String,
    val flag: Int
) {
    companion object {
        private val all: List<ExtendedCurrency> by lazy {
            // The currencies of today's countries (withdrawn ones are no country's), USD and EUR first
            val current = Locale.getISOCountries().mapNotNull { runCatching { Currency.getInstance(Locale("", it)) }.getOrNull() }
            Currency.getAvailableCurrencies()
                .filter { it in current }
                .sortedWith(compareBy({ it.currencyCode != "USD" }, { it.currencyCode != "EUR" }, { it.currencyCode }))
                .map {
                    ExtendedCurrency(
                        it.getDisplayName(Locale.ENGLISH),
                        it.currencyCode,
                        it.getSymbol(Locale.US),
                        R.drawable.ic_currency_flag
                    )
                }
        }

        fun getAllCurrencies(): List<ExtendedCurrency> = all

        fun getCurrencyByISO(code: String?): ExtendedCurrency? = all.firstOrNull { it.code == code }
    }
}
