/*
 * Keeps a device-zone timestamp's wall-clock reading but places it in UTC, reversing the sibling
 * conversion.
 */
package saldo.receiptscanner.app.domain.usecase.system

import javax.inject.Inject

import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

class ZonedTimestampToUTCTimestamp @Inject constructor() {

  operator fun invoke(timestamp: Long): Long = LocalDateTime(timestamp, DateTimeZone.getDefault())
    .toDateTime(DateTimeZone.UTC)
    .millis
}
