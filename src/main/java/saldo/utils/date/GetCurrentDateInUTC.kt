/*
 * Returns the start of today in UTC, which near midnight can differ from the local date.
 */
package saldo.utils.date

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@Deprecated("Use object CurrentDateInUTC")
class GetCurrentDateInUTC {
    fun invoke(): DateTime =
        DateTime.now(DateTimeZone.UTC)
            .withTimeAtStartOfDay()
}
