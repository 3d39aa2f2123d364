package com.braterel.core.formatters.numeric

import com.braterel.core.formatters.DecimalFormatBuilder
import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.util.Locale

/**
 * Formatter for plain values
 *
 * @param decimalSeparator separator between integer and decimal part
 * @param minDigits minimal number of digits after the point
 * @param maxDigits maximal number of digits after the point (precision of long values)
 * @param groupSeparator separator which separates long numbers in groups of 3 digits
 */
open class UnitFormatter(
    decimalSeparator: Char? = null,
    groupSeparator: Char? = null,
    private val minDigits: Int = 2,
    private val maxDigits: Int = 2
) : NumericFormatter() {

    override fun getDecimalPlacesNum() = maxDigits

    /**
     * Stays null until it is set and is passed to the builder as it is.
     */
    private var roundingMode: RoundingMode? = null

    fun setRoundingMode(roundingMode: RoundingMode) {
        this.roundingMode = roundingMode
    }

    /**
     * Lazy, so the default locale is read on first use, not at construction.
     */
    internal val defaultSymbols by lazy { DecimalFormatSymbols(Locale.getDefault()) }
    /**
     * An explicit separator overrides the locale value.
     */
    protected val decimalSeparator by lazy { decimalSeparator ?: defaultSymbols.decimalSeparator }
    protected val groupSeparator by lazy { groupSeparator ?: defaultSymbols.groupingSeparator}

    override fun format(data: Double?): String? {
        if (data == null) {
            return null
        }

        val format = DecimalFormatBuilder.instance()
            .withRoundingMode(roundingMode)
            .withDecimalSeparator(decimalSeparator)
            .withGroupingSeparator(groupSeparator)
            .withFractionDigits(minDigits, maxDigits)
            .build()

        return format.format(data)
    }

    override fun parse(text: String?): Double? {
        if (text == null) {
            return null
        }

        // Uses no fraction limits, so parsing accepts any number of decimals.
        val format = DecimalFormatBuilder.instance()
            .withDecimalSeparator(decimalSeparator)
            .withGroupingSeparator(groupSeparator)
            .build()

        // Unparseable text gives null instead of an exception.
        return try {
            format.parse(text)?.toDouble()
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }
}
