/*
 * Handles the tap on a free trial push's remind-later action. It dismisses that notification, logs
 * a push_opened event with the text variant and action read from the intent extras, and then asks
 * ScheduleNextFreeTrialPush to book the next push.
 */
package saldo.receiptscanner.app.ui.receivers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import saldo.receiptscanner.app.domain.usecase.account.ScheduleNextFreeTrialPush
import saldo.receiptscanner.app.ui.workers.FreeTrialPushWorker

@AndroidEntryPoint(BroadcastReceiver::class)
class RemindLaterPushTrial : Hilt_RemindLaterPushTrial() {
    @Inject
    lateinit var analyticsCore: AnalyticsCore

    @Inject
    lateinit var scheduleNextFreeTrialPush: ScheduleNextFreeTrialPush

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt injects the lateinit fields during this call, so it must run before analyticsCore
        // or scheduleNextFreeTrialPush is touched.
        super.onReceive(context, intent)

        // Dismiss the free trial push notification
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
            // The id the free trial notification was posted with, or nothing is dismissed.
            cancel(FreeTrialPushWorker.NOTIFICATION_ID)
        }

        analyticsCore.sendEvent("push_opened") {
            put("action", "free_trial")
            // The result is -1 when the extras exist but lack this key, and null when the intent
            // has no extras at all.
            put("text_version", intent.extras?.getInt(
                "FreeTrialPushWorker.FREE_TRIAL_PUSH_TEXT_VARIANT",
                -1
            ))
            put("push_action", intent.extras?.getString(
                "FreeTrialPushWorker.FREE_TRIAL_PUSH_ACTION"
            ))
        }

        // The coroutine runs in a fresh main scope, so onReceive returns without waiting for the
        // scheduling to finish.
        MainScope().launch {
            scheduleNextFreeTrialPush.invoke(true)
        }
    }
}
