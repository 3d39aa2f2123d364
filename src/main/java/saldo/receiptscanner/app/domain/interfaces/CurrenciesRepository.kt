/*
 * Declares exchange-rate storage keyed by currency code around one base currency, with the time of
 * the last update.
 */
package saldo.receiptscanner.app.domain.interfaces

import org.joda.time.LocalDateTime
import saldo.utils.entities.Currency

interface CurrenciesRepository {
    /**
     * Takes the base code and a rate for each other code.
     */
    fun update(base: String, other: Map<String, Double>)
    /**
     * Check isRatePresent first, because the Double return cannot signal a missing rate.
     */
    fun getRate(currencyCode: String): Double
    fun isRatePresent(currencyCode: String): Boolean
    fun getLastUpdatedAt(): LocalDateTime
    fun getBaseCurrency(): Currency
}
