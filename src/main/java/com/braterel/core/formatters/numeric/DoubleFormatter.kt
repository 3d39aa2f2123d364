package com.braterel.core.formatters.numeric

import com.braterel.core.formatters.DecimalFormatBuilder
import java.text.ParsePosition

/**
 * Formatter for edited numbers: '.' as the decimal point, no grouping, up to
 * [decimalPlacesNum] decimals and none when the value is whole.
 */
class DoubleFormatter(private val decimalPlacesNum: Int = 2) : NumericFormatter() {

    override fun getDecimalPlacesNum() = decimalPlacesNum

    private val decimalFormat = DecimalFormatBuilder.instance()
        .withDecimalSeparator('.')
        .withFractionDigits(0, decimalPlacesNum)
        .build()

    override fun format(data: Double?): String? = data?.let { decimalFormat.format(it) }

    override fun parse(text: String?): Double? {
        if (text.isNullOrEmpty()) return null
        val position = ParsePosition(0)
        val value = decimalFormat.parse(text, position)
        // Text with anything after the number is no number.
        return if (value == null || position.index != text.length) null else value.toDouble()
    }
}
