package com.braterel.core.formatters.numeric

import kotlin.math.abs

/**
 * Formatter for currency values which are large enough to mean millions or billions
 * (based on ProgressiveUnitFormatter)
 *
 * @param decimalSeparator separator between integer and decimal part
 * @param minDigits minimal number of digits after the point
 * @param maxDigits maximal number of digits after the point (precision of long values)
 * @param groupSeparator separator which separates long numbers in groups of 3 digits
 */
class ProgressiveCurrencyFormatter(
    decimalSeparator: Char? = null,
    groupSeparator: Char? = null,
    minDigits: Int = 0,
    private val maxDigits: Int = 2
) : CurrencyFormatter(decimalSeparator, groupSeparator, minDigits, maxDigits) {

    /**
     * Reports maxDigits even though the shortened part is always formatted with at most two
     * decimals.
     */
    override fun getDecimalPlacesNum() = maxDigits

    /**
     * Same separators and digits, so its "1.0" text matches the unit amount inside the currency
     * pattern; the shortened value itself always has 0 to 2 decimals.
     */
    private val progressiveUnitFormatter = ProgressiveUnitFormatter(decimalSeparator, groupSeparator, minDigits, maxDigits)

    fun setShortening(shortening: Shortening){
        progressiveUnitFormatter.setShortening(shortening)
    }

    override fun format(data: Double?): String? {
        if (data == null) {
            return null
        }
        // Below the shortening threshold the plain currency format is used unchanged.
        if (!progressiveUnitFormatter.needProgressiveFormat(data)) {
            return super.format(data)
        }
        // Format a unit amount with the currency pattern, then swap the unit number for the shortened value
        return if (data < 0) {
            val unitAmountText = super.format(-1.0)
            val unitNumberText = progressiveUnitFormatter.format(1.0)
            val shortenedNumberText = progressiveUnitFormatter.format(abs(data))
            // Every match of the unit text is replaced, case-sensitively.
            unitAmountText!!.replace(unitNumberText!!, shortenedNumberText!!, false)
        } else {
            val unitAmountText = super.format(1.0)
            val unitNumberText = progressiveUnitFormatter.format(1.0)
            val shortenedNumberText = progressiveUnitFormatter.format(data)
            unitAmountText!!.replace(unitNumberText!!, shortenedNumberText!!, false)
        }

    }

    override fun parse(text: String?): Double? {
        // Shortened text cannot be read back, so parsing always fails.
        throw RuntimeException("parsing not implemented")
    }
}
