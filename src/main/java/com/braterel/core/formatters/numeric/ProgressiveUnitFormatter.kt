/*
 * Shortens large numbers to a value with a K, M or B suffix and leaves smaller ones to the plain
 * UnitFormatter output. The shortening setting picks the threshold in needProgressiveFormat and
 * the multiplier in getMultiplier, while getSuffix looks only at magnitude. format checks the
 * threshold first, so both helpers only see values at or above it. ProgressiveCurrencyFormatter
 * holds one of these and calls needProgressiveFormat and format with the same setting.
 */
package com.braterel.core.formatters.numeric

import com.braterel.core.formatters.DecimalFormatBuilder
import kotlin.math.abs

/**
 * Formatter for values which are large enough to mean millions or billions
 *
 * @param decimalSeparator separator between integer and decimal part
 * @param minDigits minimal number of digits after the point
 * @param maxDigits maximal number of digits after the point (precision of long values)
 * @param groupSeparator separator which separates long numbers in groups of 3 digits
 */
class ProgressiveUnitFormatter(
    decimalSeparator: Char? = null,
    groupSeparator: Char? = null,
    minDigits: Int = 0,
    maxDigits: Int = 2
) : UnitFormatter(decimalSeparator, groupSeparator, minDigits, maxDigits) {

    /**
     * This is read on every call, so a value passed to setShortening changes the next format and
     * needProgressiveFormat results. It starts as Default, which shortens only from one million.
     */
    private var shortening: Shortening = Shortening.Default

    fun setShortening(shortening: Shortening) {
        this.shortening = shortening
    }

    override fun format(data: Double?): String? {
        if (data == null) {
            return null
        }
        if (!needProgressiveFormat(data)) {
            return super.format(data)
        }
        // Example with Default and 2,500,000: the suffix is M and the multiplier is 1e-6, so the
        // text is 2.5M with '.' as separator. The fixed 0 to 2 fraction digits take the place of
        // minDigits and maxDigits.
        val suffix = getSuffix(data)
        val multiplier = getMultiplier(data)
        return DecimalFormatBuilder.instance()
            .withDecimalSeparator(decimalSeparator)
            .withGroupingSeparator(groupSeparator)
            .withFractionDigits(0, 2)
            .withPositiveSuffix(suffix)
            .withNegativeSuffix(suffix).build()
            .format(data * multiplier)
    }

    override fun parse(text: String?): Double? {
        throw RuntimeException("parsing not implemented")
    }

    /**
     * The suffix comes from magnitude alone, so under TenThousands 25,000 still gets K. Under 1000
     * this throws, which format avoids because every threshold is at least 1e3.
     */
    private fun getSuffix(data: Double): String {
        return when {
            abs(data) >= 1e9 -> {
                "B"
            }
            abs(data) >= 1e6 -> {
                "M"
            }
            abs(data) >= 1e3 -> {
                "K"
            }
            else -> {
                throw RuntimeException("Unknown suffix for $data")
            }
        }
    }

    private fun getMultiplier(data: Double): Double {
        return when (shortening) {
            Shortening.Thousands -> {
                when {
                    abs(data) >= 1e9 -> {
                        1e-9
                    }
                    abs(data) >= 1e6 -> {
                        1e-6
                    }
                    abs(data) >= 1e3 -> {
                        1e-3
                    }
                    else -> {
                        throw RuntimeException("Unknown multiplier for $data")
                    }
                }
            }
            Shortening.TenThousands -> {
                when {
                    abs(data) >= 1e9 -> {
                        1e-9
                    }
                    abs(data) >= 1e6 -> {
                        1e-6
                    }
                    // TenThousands starts at 1e4 but scales by 1e-3 to match the K suffix, so
                    // 12,000 becomes 12K.
                    abs(data) >= 1e4 -> {
                        1e-3
                    }
                    else -> {
                        throw RuntimeException("Unknown multiplier for $data")
                    }
                }
            }
            Shortening.Default -> {
                when {
                    abs(data) >= 1e9 -> {
                        1e-9
                    }
                    abs(data) >= 1e6 -> {
                        1e-6
                    }
                    else -> {
                        throw RuntimeException("Unknown multiplier for $data")
                    }
                }
            }
        }
    }

    /**
     * The sign is ignored, so -2,000,000 is shortened like 2,000,000, and the negative suffix
     * keeps the unit after the minus.
     */
    internal fun needProgressiveFormat(data: Double): Boolean {
        return when (shortening) {
            Shortening.Default -> {
                abs(data) >= 1e6
            }
            Shortening.TenThousands -> {
                abs(data) >= 1e4
            }
            Shortening.Thousands -> {
                abs(data) >= 1e3
            }
        }
    }

}
