/*
 * Posts a free-trial notification with a randomly chosen text when the user is not premium, queues
 * the next such push, and logs that it was sent. doWork checks premium status, then notifyUser
 * draws an (index, text) pair from getTextForPush. The index and the remote-config push action
 * travel as extras in both the tap intent and the remind-later broadcast, and are also sent in the
 * analytics event. For premium users the worker posts nothing and schedules nothing.
 */
package saldo.receiptscanner.app.ui.workers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.braterel.core.analytics.AnalyticsCore
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.domain.interfaces.RemoteConfigRepository
import saldo.receiptscanner.app.domain.usecase.account.IsPremiumUser
import saldo.receiptscanner.app.domain.usecase.account.ScheduleNextFreeTrialPush
import saldo.receiptscanner.app.ui.MainActivity
import saldo.receiptscanner.app.ui.notification.NotificationData
import saldo.receiptscanner.app.ui.notification.NotificationHelper
import saldo.receiptscanner.app.ui.receivers.RemindLaterPushTrial

/**
 * WorkManager supplies the context and parameters through assisted injection, while Hilt supplies
 * the other dependencies.
 */
@HiltWorker
class FreeTrialPushWorker
@AssistedInject
constructor(
    @Assisted private val ctx: Context,
    @Assisted private val params: WorkerParameters,
    private val analyticsCore: AnalyticsCore,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val isPremiumUser: IsPremiumUser,
    private val scheduleNextFreeTrialPush: ScheduleNextFreeTrialPush,
    private val notificationHelper: NotificationHelper,
) :
    CoroutineWorker(ctx, params) {
    // Returns success on both paths, so WorkManager never retries this work. An exception from
    // notifyUser or scheduling propagates out before success is returned.
    override suspend fun doWork(): Result {

        if (!isPremiumUser.invoke()) {
            notifyUser()
            // Runs only after the notification has been handed to the helper, so a failure while
            // posting also skips scheduling.
            scheduleNextFreeTrialPush()
        }
        return Result.success()
    }

    private fun notifyUser() {
        // The first value is 0 to 3, the position in getTextForPush's list, and the second is the
        // localized body.
        val pushText = getTextForPush(ctx)
        val pushTextVersion = pushText.first
        val pushBody = pushText.second

        val channelId = ctx.getString(R.string.notification_channel_messages_id)
        val pushTitle =
            ctx.getString(R.string.app_name)
        val intent = Intent(ctx, MainActivity::class.java)
        // The same constant serves as the intent action and as the extra key for the remote-config
        // action.
        intent.action = FREE_TRIAL_PUSH_ACTION
        intent.putExtra(FREE_TRIAL_PUSH_ACTION, remoteConfigRepository.freeTrialPushAction)
        intent.putExtra(FREE_TRIAL_PUSH_TEXT_VARIANT, pushTextVersion)
        // Needed because the activity is started from outside any activity, through the
        // notification.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Request code 10 differs from the broadcast's code 1, so the two PendingIntents stay
        // distinct. FLAG_UPDATE_CURRENT makes a later push overwrite the extras of an existing
        // match, so the newest text variant is delivered.
        val pendingIntent =
            PendingIntent.getActivity(
                ctx,
                10,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        // Every run reuses NOTIFICATION_ID.
        notificationHelper.notify(
            notificationData = NotificationData(
                notificationId = NOTIFICATION_ID,
                channelId = channelId,
                title = pushTitle,
                contentText = pushBody,
                contentPendingIntent = pendingIntent,
                customAction = {
                    this.setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(pushBody)
                    )
                    val remindActionText = ctx.getString(R.string.text_remind_me_later)
                    val actionIntent = Intent(ctx, RemindLaterPushTrial::class.java)
                    actionIntent.action =
                        FREE_TRIAL_PUSH_ACTION
                    actionIntent.putExtra(
                        FREE_TRIAL_PUSH_ACTION,
                        remoteConfigRepository.freeTrialPushAction
                    )
                    actionIntent.putExtra(
                        FREE_TRIAL_PUSH_TEXT_VARIANT,
                        pushTextVersion
                    )
                    val remindAction =
                        PendingIntent.getBroadcast(
                            ctx,
                            1,
                            actionIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    addAction(
                        NotificationCompat.Action(
                            R.drawable.ic_receipt,
                            remindActionText,
                            remindAction
                        )
                    )
                }
            )
        )

        // The index sent as text_version matches the intent extra, so this event can be correlated
        // with later tap or remind events.
        analyticsCore.sendEvent("push_sent") {
            put("action", "free_trial")
            put("text_version", pushTextVersion)
            put("push_action", remoteConfigRepository.freeTrialPushAction)
        }
    }

    // Picks a random push text; the first value is its index in the list.
    private fun getTextForPush(context: Context): Pair<Int, String> {
        // The list order defines the reported version numbers, so reordering it changes what each
        // index means in analytics.
        val textList = listOf(
            R.string.text_free_trial_push_1,
            R.string.text_free_trial_push_2,
            R.string.text_free_trial_push_3,
            R.string.text_free_trial_push_4
        )
        val selectedPushTextRes =
            textList.random()
        // The resource ids are distinct, so this is the drawn position. For example, drawing
        // text_free_trial_push_3 gives 2.
        val selectedPushTextVersion = textList.indexOf(selectedPushTextRes)
        return Pair(selectedPushTextVersion, context.getString(selectedPushTextRes))
    }

    companion object {
        const val NOTIFICATION_ID = 54

        /**
         * These keys are read by MainActivity and RemindLaterPushTrial, so changing them breaks
         * matching on both sides.
         */
        const val FREE_TRIAL_PUSH_ACTION = "FreeTrialPushWorker.FREE_TRIAL_PUSH_ACTION"
        const val FREE_TRIAL_PUSH_TEXT_VARIANT = "FreeTrialPushWorker.FREE_TRIAL_PUSH_TEXT_VARIANT"
    }
}
