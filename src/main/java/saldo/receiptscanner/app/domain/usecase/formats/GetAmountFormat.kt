/*
 * Works out a locale's grouping and decimal separators by formatting 10000 as currency and reading
 * the dots, commas and plain spaces that follow the first '1'. When fewer than two are found, it
 * returns the given default, which uses a dot for decimals and a space for grouping.
 */
package saldo.receiptscanner.app.domain.usecase.formats

import java.text.DecimalFormat
import java.util.Locale
import javax.inject.Inject
import saldo.utils.entities.AmountFormat

class GetAmountFormat @Inject constructor() {

    operator fun invoke(
        locale: Locale = Locale.getDefault(),
        defaultFormat: AmountFormat = AmountFormat('.', ' ')
    ): AmountFormat {
        val format = DecimalFormat.getCurrencyInstance(locale).format(10000)
        val formatWithoutSign = format.substringAfter('1')
        val separators = formatWithoutSign.filter { it == '.' || it == ',' || it == ' ' }.toList()
        // For "$10,000.00", the text after the first '1' is "0,000.00", which yields [',', '.'];
        // the first is the group separator and the second the decimal separator.
        return if (separators.size >= 2) {
            val thousandSeparator = separators.take(2)[0]
            val moneyDecimalSeparator = separators.take(2)[1]
            AmountFormat(decimal = moneyDecimalSeparator, group = thousandSeparator)
        } else {
            defaultFormat
        }
    }
}
