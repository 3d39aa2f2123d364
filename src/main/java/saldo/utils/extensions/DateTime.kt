package saldo.utils.extensions

import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

/**
 * The wall-clock time read as a UTC instant, so LocalDateTime(millis, DateTimeZone.UTC) gives it
 * back unchanged.
 */
fun LocalDateTime.getMillis(): Long = toDateTime(DateTimeZone.UTC).millis
