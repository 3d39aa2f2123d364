/*
 * Plain JUnit tests of the numeric formatters, run without Android. They check output text for
 * chosen numbers and, where a parser exists, reading text back.
 */
package com.braterel.core

import com.braterel.core.formatters.numeric.DoubleFormatter
import com.braterel.core.formatters.numeric.ProgressiveCurrencyFormatter
import com.braterel.core.formatters.numeric.ProgressiveUnitFormatter
import com.braterel.core.formatters.numeric.Shortening
import com.braterel.core.formatters.numeric.UnitFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FormattersTest {

    @Test
    fun unitFormatterGroupsRoundsAndReadsBack() {
        // From the expected strings, '.' is the decimal mark and ',' the grouping mark.
        val formatter = UnitFormatter('.', ',')

        // 1234567.891 is rounded to two decimals, and 5.0 is padded to 5.00.
        assertEquals("1,234,567.89", formatter.format(1234567.891))
        assertEquals("5.00", formatter.format(5.0))
        assertEquals(1234567.89, formatter.parse("1,234,567.89")!!, 0.0)
        assertNull(formatter.parse("abc"))
    }

    @Test
    fun progressiveFormattersShortenLargeValuesByTheirShortening() {
        val unit = ProgressiveUnitFormatter('.', ',')
        assertEquals("2.5M", unit.format(2_500_000.0))
        assertEquals("-1.2B", unit.format(-1_200_000_000.0))
        // With no shortening set, 15,000 is written in full while millions and billions shorten.
        // After TenThousands, 15,000 becomes 15K but 9,999 stays full.
        assertEquals("15,000", unit.format(15_000.0))

        unit.setShortening(Shortening.TenThousands)
        assertEquals("15K", unit.format(15_000.0))
        assertEquals("9,999", unit.format(9_999.0))

        val currency = ProgressiveCurrencyFormatter('.', ',')
        assertEquals("3M", currency.format(3_000_000.0))
        assertEquals("-3M", currency.format(-3_000_000.0))
        assertEquals("12.5", currency.format(12.5))
        // The extra constructor argument 2 still yields 3M for three million.
        assertEquals("3M", ProgressiveCurrencyFormatter('.', ',', 2).format(3_000_000.0))
    }

    @Test
    fun doubleFormatterWritesPlainNumbersAndRefusesOtherText() {
        val formatter = DoubleFormatter(2)

        assertEquals("1234.5", formatter.format(1234.5))
        assertEquals("7", formatter.format(7.0))
        assertEquals(12.34, formatter.parse("12.34")!!, 0.0)
        // Trailing characters and empty text give null rather than a partial number.
        assertNull(formatter.parse("12.3x"))
        assertNull(formatter.parse(""))
    }
}
