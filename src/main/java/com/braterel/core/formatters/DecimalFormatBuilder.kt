/*
 * Collects each optional setting in a nullable field through chained calls that return the same
 * builder, then applies them in build() on top of a DecimalFormat made from the default locale's
 * symbols and the pattern "#,##0.###". A setting that is never set keeps what the pattern and
 * locale give. With nothing set, build() writes up to three decimals using the locale's own
 * separators.
 */
package com.braterel.core.formatters

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Builds a [DecimalFormat] step by step. Grouping is on only when a grouping separator is given.
 */
class DecimalFormatBuilder private constructor() {

    /**
     * A null field means the setting was never set, so build() skips it and the pattern's or
     * locale's value stays.
     */
    private var roundingMode: RoundingMode? = null
    private var decimalSeparator: Char? = null
    private var groupingSeparator: Char? = null
    private var minFractionDigits: Int? = null
    private var maxFractionDigits: Int? = null
    private var positiveSuffix: String? = null
    private var negativeSuffix: String? = null

    fun withRoundingMode(roundingMode: RoundingMode?) = apply { this.roundingMode = roundingMode }

    fun withDecimalSeparator(separator: Char) = apply { decimalSeparator = separator }

    fun withGroupingSeparator(separator: Char) = apply { groupingSeparator = separator }

    fun withFractionDigits(min: Int, max: Int) = apply {
        minFractionDigits = min
        maxFractionDigits = max
    }

    fun withPositiveSuffix(suffix: String) = apply { positiveSuffix = suffix }

    fun withNegativeSuffix(suffix: String) = apply { negativeSuffix = suffix }

    fun build(): DecimalFormat {
        // Separators that are not set come from the locale current when build() runs, not when the
        // builder was created.
        val symbols = DecimalFormatSymbols(Locale.getDefault())
        decimalSeparator?.let { symbols.decimalSeparator = it }
        groupingSeparator?.let { symbols.groupingSeparator = it }
        // The pattern sets a grouping size of three and a maximum of three decimals. For example,
        // DoubleFormatter's '.' separator with withFractionDigits(0, 2) formats 1234.5 as
        // "1234.5", because no grouping separator was given and grouping is off.
        val format = DecimalFormat("#,##0.###", symbols)
        format.isGroupingUsed = groupingSeparator != null
        roundingMode?.let { format.roundingMode = it }
        // The minimum is applied before the maximum. If min exceeds max, DecimalFormat then lowers
        // the minimum to the maximum, so (3, 1) ends as exactly one decimal.
        minFractionDigits?.let { format.minimumFractionDigits = it }
        maxFractionDigits?.let { format.maximumFractionDigits = it }
        positiveSuffix?.let { format.positiveSuffix = it }
        negativeSuffix?.let { format.negativeSuffix = it }
        return format
    }

    companion object {
        fun instance() = DecimalFormatBuilder()
    }
}
