/*
 * Formats the absolute value of a Money amount with exactly two decimals and groups of three
 * digits. The separators come from the given AmountFormat or, by default, from the account's
 * current one.
 */
package saldo.receiptscanner.app.domain.usecase.formats

import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.math.abs
import saldo.utils.entities.AmountFormat
import saldo.utils.entities.Money

class FormatAmount @Inject constructor(
    private val getCurrentAmountFormat: GetCurrentAmountFormat,
) {

    operator fun invoke(
        price: Money,
        amountFormat: AmountFormat = getCurrentAmountFormat()
    ): String = DecimalFormat("###,##0.00").apply {
        // The sign is dropped here and FormatPrice adds it back; for example, -1234.5 with decimal
        // ',' and group '.' gives "1.234,50".
        decimalFormatSymbols = decimalFormatSymbols.apply {
            decimalSeparator = amountFormat.decimal
            groupingSeparator = amountFormat.group
        }
    }.format(abs(price.dollars))
}
