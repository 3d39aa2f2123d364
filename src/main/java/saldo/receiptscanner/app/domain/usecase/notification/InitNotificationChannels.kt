/*
 * Registers two notification channels from string resources: a low-importance reminders channel
 * and a high-importance messages channel. Each call passes the name, then the id, then the
 * importance.
 */
package saldo.receiptscanner.app.domain.usecase.notification

import android.app.NotificationManager
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.ui.notification.NotificationHelper

class InitNotificationChannels @Inject constructor(
    @ApplicationContext private val ctx: Context,
    private val notificationHelper: NotificationHelper

) {

    /**
     * Run this before posting to either channel, because Android does not show notifications sent
     * to a channel id that was never created.
     */
    operator fun invoke() {

        notificationHelper.createNotificationChannel(
            ctx.getString(R.string.notification_channel_reminders_name),
            ctx.getString(R.string.notification_channel_reminders_id),
            NotificationManager.IMPORTANCE_LOW
        )

        notificationHelper.createNotificationChannel(
            ctx.getString(R.string.notification_channel_messages_name),
            ctx.getString(R.string.notification_channel_messages_id),
            NotificationManager.IMPORTANCE_HIGH,
        )

    }

}
