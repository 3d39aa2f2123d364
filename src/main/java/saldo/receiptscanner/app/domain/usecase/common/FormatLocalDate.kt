/*
 * Formats Joda local dates, local date-times or epoch-millisecond timestamps as English text, by
 * default as a short month and day such as "Mar 14".
 */
package saldo.receiptscanner.app.domain.usecase.common

import java.util.Date
import java.util.Locale

import javax.inject.Inject

import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

class FormatLocalDate @Inject constructor() {
  operator fun invoke(date: LocalDate, format: String = "MMM d"): String {
    return date.toString(format, Locale.ENGLISH)
  }

  operator fun invoke(date: LocalDateTime, format: String = "MMM d"): String {
    return date.toString(format, Locale.ENGLISH)
  }

  operator fun invoke(timestamp: Long, format: String = "MMM d"): String {
    // The day comes from the Date's fields in the default time zone, and the time of day is
    // dropped.
    val date = LocalDate.fromDateFields(Date(timestamp))
    return invoke(date, format)
  }
}
