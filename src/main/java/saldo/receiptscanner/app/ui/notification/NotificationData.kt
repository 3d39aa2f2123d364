/*
 * Holds the settings for one notification. Only the id and channel have no defaults, so callers
 * pass just what differs; the other defaults give a plain, dismiss-on-tap notification.
 */
package saldo.receiptscanner.app.ui.notification

import android.app.PendingIntent
import android.graphics.Color
import androidx.core.app.NotificationCompat
import saldo.receiptscanner.app.R

/**
 * customAction receives the builder so callers can apply settings these fields do not cover.
 */
data class NotificationData(
    val notificationId: Int,
    val channelId: String,
    val title: String = "",
    val contentText: String = "",
    val contentPendingIntent: PendingIntent? = null,
    val priority: Int = NotificationCompat.PRIORITY_DEFAULT,
    val isOngoing: Boolean = false,
    val isOnlyAlertOnce: Boolean = false,
    val isAutoCancel: Boolean = true,
    val customAction: NotificationCompat.Builder.() -> Unit = {},
    val iconRes: Int = R.drawable.ic_receipt,
    val color: Int = Color.WHITE,
    val colorize: Boolean = false,
)
