/*
 * Builds a price string from a Money value. FormatAmount supplies the unsigned amount text. The
 * currency symbol and its position come from the arguments or, when those are null, from the
 * account settings. A minus sign, when needed, goes in front of the whole string whichever side
 * the symbol is on.
 */
package saldo.receiptscanner.app.domain.usecase.formats

import java.util.Locale
import javax.inject.Inject
import saldo.receiptscanner.app.domain.interfaces.AccountRepository
import saldo.utils.entities.Money
import saldo.utils.formatter.BaseFormatPrice

/**
 * Implementation of a formatter which is based on account's settings such as currency, currency format etc
 */
class FormatPrice @Inject constructor(
    private val accountRepository: AccountRepository,
    private val formatAmount: FormatAmount,
) : BaseFormatPrice {

    override fun format(
        value: Money?,
        currencySymbol: String?,
        currencyFormat: Int?
    ): String {
        // A null value formats as zero, so it never gets a minus sign.
        val money = value ?: Money.ZERO
        val cost = formatAmount(money)
        val format = currencyFormat ?: accountRepository.currencyFormat
        // The sign is read from cents because FormatAmount drops it; for example, -500 cents with
        // symbol "$" gives "-$5.00" before the amount and "-5.00$" after it.
        val negative = money.cents < 0
        val sign = currencySymbol ?: accountRepository.currency.symbol
        return when (format) {
            // currency symbol before the amount
            AccountRepository.CURRENCY_BEFORE -> {
                if (negative) {
                    String.format(Locale.ENGLISH, "-%s%s", sign, cost)
                } else {
                    String.format(Locale.ENGLISH, "%s%s", sign, cost)
                }
            }
            // currency symbol after the amount
            AccountRepository.CURRENCY_AFTER -> {
                if (negative) {
                    String.format(Locale.ENGLISH, "-%s%s", cost, sign)
                } else {
                    String.format(Locale.ENGLISH, "%s%s", cost, sign)
                }
            }
            else -> throw RuntimeException("Incorrect price format")
        }
    }
}
