/*
 * Parses a word that is wholly a three-part numeric date into a Joda DateTime, or returns null.
 * The regex splits out the parts, size tests on them pick the field order, and parse errors are
 * logged rather than thrown.
 */
package saldo.receiptscanner.app.domain.usecase.convert

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import saldo.receiptscanner.app.utils.logException

/**
 * Extracts date from string, returns null if failed
 */
class ExtractDateFromString @Inject constructor() {

  operator fun invoke(word: String?): DateTime? {

    if (word == null) return null
    val matchResult = ANY_DATE.find(word) ?: return null
    val first = matchResult.groups[1]?.value?.toIntOrNull() ?: return null
    val second = matchResult.groups[2]?.value?.toIntOrNull() ?: return null
    val third = matchResult.groups[3]?.value?.toIntOrNull() ?: return null

    // A part above 99 can only be a year, and a middle part above 12 cannot be a month, so it is
    // taken as the day.
    val firstIsYear = first > 99
    val secondIsDay = second > 12
    val thirdIsYear = third > 99

    // Example: 3/14/21 gives 3, 14 and 21. No part is above 99 and 14 is above 12, so MM.dd.yy
    // reads it as March 14.
    val format = when {
      firstIsYear -> when {
        secondIsDay -> DateTimeFormat.forPattern("yyyy.dd.MM")
        else -> DateTimeFormat.forPattern("yyyy.MM.dd")
      }
      thirdIsYear -> when {
        secondIsDay -> DateTimeFormat.forPattern("MM.dd.yyyy")
        else -> DateTimeFormat.forPattern("dd.MM.yyyy")
      }
      else -> when {
        secondIsDay -> DateTimeFormat.forPattern("MM.dd.yy")
        else -> DateTimeFormat.forPattern("dd.MM.yy")
      }
    }

    return try {
      // The parts are rejoined with dots so that every pattern can use one separator. toInt turns
      // "05" into 5, so the padding restores the two digits that yy needs.
      DateTime.parse("$first.$second.${third.toString().padStart(2, '0')}", format)
    } catch (t: Throwable) {
      // Values that fit no calendar date, such as month 13, end up here and give null.
      logException(t)
      null
    }
  }

  companion object {

    /**
     * Looks for:
     *
     * 03/14/2021, 3/14/21, 3/14/2021, 14-03-2021
     * 2017-06-05, 23.11.99 or 2017.06.05,
     */
    private val ANY_DATE = """^([0-9]{1,4})[-./]([0-9]{1,2})[-./]([0-9]{2,4})$""".toRegex()
  }
}
