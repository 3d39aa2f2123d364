/*
 * Keeps a UTC timestamp's wall-clock reading but places it in the device zone, so 12:00 UTC
 * becomes 12:00 at UTC+2.
 */
package saldo.receiptscanner.app.domain.usecase.system

import javax.inject.Inject

import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

class UTCTimestampToZonedTimestamp @Inject constructor() {

  operator fun invoke(timestamp: Long) = LocalDateTime(timestamp, DateTimeZone.UTC)
    .toDateTime(DateTimeZone.getDefault())
    .millis
}
