/*
 * Builds a Notification from a NotificationData and posts it through the system
 * NotificationManager, and also registers channels. notify and updateNotification both build
 * through getNotification and post under notificationId, so reusing an id replaces the
 * notification already shown. On Android 8 and later, the channel named by channelId must be
 * created with createNotificationChannel before posting, or nothing appears.
 */
package saldo.receiptscanner.app.ui.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import saldo.receiptscanner.app.ui.MainActivity

class NotificationHelper @Inject constructor(
    @ApplicationContext private val ctx: Context
) {
    fun getNotification(notificationData: NotificationData): Notification {
        val intent = Intent(ctx, MainActivity::class.java)
        // This is the fallback tap target, which opens MainActivity. Request code 0 with
        // FLAG_UPDATE_CURRENT makes every call reuse the same PendingIntent, and FLAG_IMMUTABLE is
        // required when targeting Android 12 or later.
        val pendingIntent = PendingIntent.getActivity(
            ctx,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // customAction runs after the standard setters, so it can override any of them except
        // auto-cancel, which is applied afterwards.
        val notificationBuilder = NotificationCompat.Builder(
            ctx,
            notificationData.channelId
        )
            .setSmallIcon(notificationData.iconRes)
            .setColor(notificationData.color)
            .setColorized(notificationData.colorize)
            .setContentTitle(notificationData.title)
            .setContentText(notificationData.contentText)
            .setContentIntent(notificationData.contentPendingIntent ?: pendingIntent)
            .setPriority(notificationData.priority)
            .setOnlyAlertOnce(notificationData.isOnlyAlertOnce)
            .setOngoing(notificationData.isOngoing)
            .also { notificationData.customAction(it) }

        return notificationBuilder
            .setAutoCancel(notificationData.isAutoCancel)
            .build()
    }

    fun notify(
        notificationData: NotificationData
    ) {
        val notification = getNotification(notificationData)
        // A null manager turns the post into a silent no-op.
        val notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

        notificationManager?.notify(
            notificationData.notificationId,
            notification
        )
    }

    fun updateNotification(
        notificationData: NotificationData
    ) {
        val notification = getNotification(notificationData)
        val notificationService = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationService?.notify(notificationData.notificationId, notification)
    }

    fun createNotificationChannel(
        channelName: String,
        channelId: String,
        importance: Int = NotificationManager.IMPORTANCE_DEFAULT,
    ) {
        val channel = NotificationChannel(
            channelId,
            channelName,
            importance
        )
        // Unlike in notify, this cast is non-null, so a missing service throws. Creating a channel
        // whose id already exists does not change its importance.
        val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }
}
