/*
 * Checks two extensions in the utils package: Doubles and Longs become Money counted in cents, and
 * a LocalDateTime turned into millis, then read back in UTC, gives the same local time.
 */
package saldo.utils

import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import saldo.utils.entities.Money
import saldo.utils.extensions.getMillis
import saldo.utils.extensions.toMoney

class ExtensionsTest {

    @Test
    fun numbersBecomeMoneyInCents() {
        assertEquals(Money(1250), 12.5.toMoney())
        assertEquals(Money(700), 7L.toMoney())
    }

    @Test
    fun localDateTimeMillisRoundTripThroughUtc() {
        val time = LocalDateTime(2024, 3, 31, 2, 30)
        assertEquals(time, LocalDateTime(time.getMillis(), DateTimeZone.UTC))
    }
}
