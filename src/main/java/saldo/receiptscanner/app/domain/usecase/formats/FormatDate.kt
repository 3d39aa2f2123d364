/*
 * Prints a Joda DateTime, or epoch milliseconds read in the default time zone, in Joda's medium
 * date style.
 */
package saldo.receiptscanner.app.domain.usecase.formats

import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class FormatDate @Inject constructor() {
    operator fun invoke(dateTime: DateTime): String =
        DateTimeFormat.mediumDate().print(dateTime)

    operator fun invoke(ts: Long): String = invoke(DateTime(ts))
}
