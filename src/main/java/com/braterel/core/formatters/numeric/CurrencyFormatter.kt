package com.braterel.core.formatters.numeric

/**
 * Formatter for money amounts: grouped, with the given separators and decimal digits.
 */
open class CurrencyFormatter(
    decimalSeparator: Char? = null,
    groupSeparator: Char? = null,
    minDigits: Int = 2,
    maxDigits: Int = 2
) : UnitFormatter(decimalSeparator, groupSeparator, minDigits, maxDigits)
