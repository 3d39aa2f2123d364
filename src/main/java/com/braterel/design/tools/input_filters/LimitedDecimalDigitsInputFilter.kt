/*
 * Adds an upper bound to DecimalDigitsInputFilter. The post-edit text is parsed with the given
 * DoubleFormatter, and an edit whose value exceeds maxValue is refused. Everything else, including
 * input that parses to null, goes through the parent's pattern check.
 */
package com.braterel.design.tools.input_filters

import android.text.Spanned
import com.braterel.core.formatters.numeric.DoubleFormatter

class LimitedDecimalDigitsInputFilter(
    decimalPlacesNum: Int = 2,
    private val maxValue: Double,
    private val doubleFormatter: DoubleFormatter
) : DecimalDigitsInputFilter(decimalPlacesNum = decimalPlacesNum) {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source == null || dest == null) {
            return null
        }

        val input = getInput(source, start, end, dest, dstart, dend).toString()
        val value = doubleFormatter.parse(input)

        return if (value != null && value > maxValue) {
            // On deletion keep the removed text instead of letting the value exceed the limit
            if (source == "" && dest.toString().length != 1) dest.subSequence(dstart, dend) else ""
        } else {
            super.filter(source, start, end, dest, dstart, dend)
        }
    }
}
