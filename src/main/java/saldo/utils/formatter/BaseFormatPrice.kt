package saldo.utils.formatter

import saldo.utils.entities.Money

/**
 * Formats an amount with a currency symbol. A null symbol or format leaves the choice to the
 * implementation (e.g. the account's settings).
 */
interface BaseFormatPrice {
    fun format(value: Money?, currencySymbol: String? = null, currencyFormat: Int? = null): String
}
