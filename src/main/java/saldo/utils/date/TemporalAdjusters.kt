/*
 * Builds a DateTime on a chosen weekday at a chosen time of day, relative to now. Each helper
 * passes the current moment and an ISO weekday number to next. next works on the local date-time,
 * replaces the weekday and time, then converts back in the default zone.
 */
package saldo.utils.date

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

object TemporalAdjusters {
    /**
     * The default targetTime is LocalTime.now() taken at call time, so leaving it out keeps the
     * current clock time; weekday numbers are ISO, 1 Monday through 7 Sunday.
     */
    fun nextSunday(targetTime: LocalTime = LocalTime.now()): DateTime {
        val time = DateTime.now()
        return next(time, 7, targetTime)
    }

    fun nextMonday(targetTime: LocalTime = LocalTime.now()): DateTime {
        val time = DateTime.now()
        return next(time, 1, targetTime)
    }

    fun nextTuesday(targetTime: LocalTime = LocalTime.now()): DateTime {
        val time = DateTime.now()
        return next(time, 2, targetTime)
    }

    fun nextWednesday(targetTime: LocalTime = LocalTime.now()): DateTime {
        val time = DateTime.now()
        return next(time, 3, targetTime)
    }

    fun nextThursday(targetTime: LocalTime = LocalTime.now()): DateTime {
        val time = DateTime.now()
        return next(time, 4, targetTime)
    }

    fun nextSaturday(targetTime: LocalTime = LocalTime.now()): DateTime {
        val time = DateTime.now()
        return next(time, 6, targetTime)
    }

    /**
     * withDayOfWeek stays inside the input's Monday-to-Sunday week, so for a weekday input the
     * result can fall earlier, e.g. on a Wednesday targetDay 1 gives that week's Monday.
     */
    fun next(actualDay: DateTime, targetDay: Int, targetTime: LocalTime): DateTime {
        val time: LocalDateTime = actualDay.toLocalDateTime()
        // On a Sunday at or after the target hour, move on to the following week
        return if (time.dayOfWeek == 7) {
            // Only the hour is compared, so on Sunday at 18:30 with target 18:45 the result still
            // moves a week on; e.g. Sunday 20:00 with target 18:00 gives next Sunday 18:00 for
            // targetDay 7 and tomorrow 18:00 for targetDay 1.
            if (time.hourOfDay >= targetTime.hourOfDay) {
                time.plusWeeks(1).withDayOfWeek(targetDay)
                    .withTime(
                        targetTime.hourOfDay,
                        targetTime.minuteOfHour,
                        targetTime.secondOfMinute,
                        targetTime.millisOfSecond
                    )
            } else {
                time.withDayOfWeek(targetDay)
                    .withTime(
                        targetTime.hourOfDay,
                        targetTime.minuteOfHour,
                        targetTime.secondOfMinute,
                        targetTime.millisOfSecond
                    )
            }
        } else {
            time.withDayOfWeek(targetDay).withTime(
                targetTime.hourOfDay,
                targetTime.minuteOfHour,
                targetTime.secondOfMinute,
                targetTime.millisOfSecond
            )
        }.toDateTime(DateTimeZone.getDefault())
    }
}
