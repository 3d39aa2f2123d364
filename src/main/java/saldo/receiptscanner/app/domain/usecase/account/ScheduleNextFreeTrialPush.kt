/*
 * Schedules one delayed WorkManager job that runs FreeTrialPushWorker at the next Sunday 18:00. It
 * never schedules earlier than the minimum time kept in AccountRepository. With delayToAWeek set,
 * it first raises that minimum to the Sunday after next, so later calls also respect it. The delay
 * is counted in whole seconds and grown a week at a time until it is positive. The request is
 * enqueued as unique work with REPLACE, so each call supersedes any push still pending.
 */
package saldo.receiptscanner.app.domain.usecase.account

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDateTime
import org.joda.time.Seconds
import saldo.receiptscanner.app.domain.interfaces.AccountRepository
import saldo.receiptscanner.app.ui.workers.FreeTrialPushWorker
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ScheduleNextFreeTrialPush @Inject constructor(
    @ApplicationContext private val ctx: Context,
    private val accountRepository: AccountRepository
) {

    /**
     * Push times are every Sunday at 18:00.
     */
    suspend operator fun invoke(delayToAWeek: Boolean = false): Operation = withContext(Dispatchers.IO) {

        val nextSundayLocal = nextSunday()
        val nextSundayDateTime = nextSundayLocal.toDateTime()

        Timber.i("nextSunday: ${nextSundayLocal.toString("dd.MM.yyyy HH:mm")}")

        if (delayToAWeek) {
            val afterNextSunday = nextSundayDateTime.plusWeeks(1)

            Timber.i("afterNextSunday: ${afterNextSunday.toString("dd.MM.yyyy  HH:mm")}")
            accountRepository.minTimeForNextFreeTrialPush = afterNextSunday.millis
        }

        // The later of the two times wins. A stored minimum in the past falls back to next Sunday,
        // and a future one (such as one set by delayToAWeek) pushes the run back.
        val nextPushTimeMs = maxOf(
            accountRepository.minTimeForNextFreeTrialPush,
            nextSundayDateTime.millis
        )

        var nextPushTime = DateTime(nextPushTimeMs)
        var initialDelay = Seconds.secondsBetween(DateTime.now(), nextPushTime).seconds.toLong()

        // Adds a week until the push lies strictly in the future. A zero or negative delay can
        // appear when the stored minimum and next Sunday are both already past.
        while (initialDelay <= 0L) {
            nextPushTime = nextPushTime.plusWeeks(1)
            initialDelay = Seconds.secondsBetween(DateTime.now(), nextPushTime).seconds.toLong()

            Timber.i("Bad initialDelay ($initialDelay sec.). Add one week.")
        }

        Timber.i("nextPushTime: ${nextPushTime.toString("dd.MM.yyyy  HH:mm")}")
        Timber.i("initialDelay: $initialDelay sec.")

        val freeTrialPushWorkerRequest = OneTimeWorkRequest.Builder(FreeTrialPushWorker::class.java)
            .setInitialDelay(initialDelay, TimeUnit.SECONDS)
            .build()

        // With REPLACE, a pending "freeTrialPushWorkerRequest" is cancelled and this request takes
        // its place.
        return@withContext WorkManager.getInstance(ctx)
            .enqueueUniqueWork(
                "freeTrialPushWorkerRequest",
                ExistingWorkPolicy.REPLACE,
                freeTrialPushWorkerRequest
            )
    }

    /**
     * The result is in local time. Example: Wednesday 10:00 gives this Sunday 18:00, a delay of 4
     * days 8 hours, or 374400 s. Sunday 17:00 gives the same day at 18:00. Sunday 19:00 gives the
     * following Sunday.
     */
    private fun nextSunday(): LocalDateTime {
        val now = LocalDateTime.now()

        return when {
            now.dayOfWeek == DateTimeConstants.SUNDAY && now.hourOfDay >= 18 -> {
                now
                    .plusWeeks(1)
                    .withDayOfWeek(DateTimeConstants.SUNDAY)
                    .withTime(18, 0, 0, 0)
            }
            now.dayOfWeek == DateTimeConstants.SUNDAY && now.hourOfDay < 18 -> {
                now
                    .withDayOfWeek(DateTimeConstants.SUNDAY)
                    .withTime(18, 0, 0, 0)
            }
            else -> {
                // Joda weeks run Monday to Sunday, so for Monday to Saturday this is the coming
                // Sunday.
                now
                    .withDayOfWeek(DateTimeConstants.SUNDAY)
                    .withTime(18, 0, 0, 0)
            }
        }
    }
}
