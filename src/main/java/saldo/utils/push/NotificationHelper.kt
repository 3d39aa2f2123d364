/*
 * Builds and posts Android notifications from plain data classes. PushChannel describes a
 * notification channel, Action describes an activity to open on tap, and PushMessage carries the
 * content and display options. sendPush first makes sure the message's channel is registered, then
 * fills a NotificationCompat.Builder from the message. It runs the caller's modify lambda last and
 * posts the result under the message id.
 */
package saldo.utils.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import saldo.utils.R

class NotificationHelper(private val ctx: Context) {
    /**
     * title and descr are string resource ids, resolved through ctx only when the channel is first
     * created.
     */
    data class PushChannel(
        val id: String,
        @StringRes val title: Int,
        @StringRes val descr: Int,
        val importance: Int,
        val enableLights: Boolean = true,
        val enableVibration: Boolean = true,
        val bypassDnd: Boolean = false
    )

    /**
     * code becomes the PendingIntent request code, so actions that share a class and code share
     * one PendingIntent.
     */
    data class Action(
        val clazz: Class<*>,
        val code: Int,
        val args: Bundle = Bundle()
    )

    /**
     * Posting again with the same id replaces the notification already shown under that id.
     */
    data class PushMessage(
        val id: Int,
        val channel: PushChannel = defaultChannel,
        val title: String,
        val text: String,
        val importance: Int = 0,
        //VERY IMPORTANT
        val smallIcon: Int,
        val largeIcon: Int? = null,
        val action: Action?,
        val iconColor: Int? = null,
        val autoCancel: Boolean = true,
        val priority: Int = NotificationCompat.PRIORITY_DEFAULT,
        val defaults: Int? = Notification.DEFAULT_ALL,
        val style: NotificationCompat.Style? = null,
        // Если нужно изменить notification - все параметры делаем дефолтными, и изменяем кастомно лямбдой из вызова
        val modify: (NotificationCompat.Builder) -> Unit = {},
        val enableLights: Boolean = true,
        val enableVibration: Boolean = true,
        val bypassDnd: Boolean = false
    )

    companion object {
        // Used whenever a PushMessage names no channel; the same string resource serves as both
        // name and description.
        private val defaultChannel = PushChannel(
            id = "main_channel",
            title = R.string.main_channel,
            descr = R.string.main_channel,
            importance = NotificationManager.IMPORTANCE_DEFAULT
        )
    }

    private val isAndroidOreoAndHigh = true
    /**
     * May be null, in which case sendPush builds the notification but posts nothing.
     */
    private val notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(pushChannel: PushChannel): NotificationChannel {
        return NotificationChannel(pushChannel.id, ctx.getString(pushChannel.title), pushChannel.importance)
            .apply {
            description = ctx.getString(pushChannel.descr)
            enableLights(pushChannel.enableLights)
            enableVibration(pushChannel.enableVibration)
            setBypassDnd(pushChannel.bypassDnd)

        }
    }

    /**
     * A channel is created only when none exists with its id, so new settings in a PushChannel
     * whose id is already registered are not applied.
     */
    private fun checkChannel(pushChannel: PushChannel) {
        val notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

        if (notificationManager != null) {
            if (isAndroidOreoAndHigh) {
                if (notificationManager.getNotificationChannel(pushChannel.id) == null) {
                    val notificationChannel = createNotificationChannel(pushChannel)
                    notificationManager.createNotificationChannel(notificationChannel)
                }
            }
        }
    }

    /**
     * The default importance 3 is the value of NotificationManager.IMPORTANCE_DEFAULT; the
     * non-null cast throws if the system service is missing.
     */
    fun createNotificationChannel(
        channelName : String,
        channelId : String,
        importance  : Int = 3
    ) {
        val pushChannel = NotificationChannel(channelId, channelName, importance)
        val notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(pushChannel)
    }


    @RequiresApi(Build.VERSION_CODES.O)
    fun sendPush(pushMessage: PushMessage) {
        // The channel must exist before the builder refers to its id, or the notification has no
        // channel to post to.
        checkChannel(pushMessage.channel)

        val notification = if (isAndroidOreoAndHigh) {
            NotificationCompat.Builder(ctx, pushMessage.channel.id)
        } else {
            NotificationCompat.Builder(ctx)
        }.apply {
            setContentTitle(pushMessage.title) // основной заголовок
            setContentText(pushMessage.text) // основной текст
            setSmallIcon(pushMessage.smallIcon) // Иконка

            pushMessage.largeIcon?.let {
                // decodeResource returns null for a resource it cannot decode, and then no large
                // icon is set.
                val bmp = BitmapFactory.decodeResource(ctx.resources, it)
                if (bmp != null)
                    setLargeIcon(bmp)
            }
            // iconColor is a color resource id, not an ARGB value.
            pushMessage.iconColor?.let { setColor(ContextCompat.getColor(ctx, it)) }

            //Действие открытия активити при клике (go to, etc)
            pushMessage.action?.let {
                // FLAG_UPDATE_CURRENT puts this call's extras into an existing matching
                // PendingIntent instead of keeping the old ones.
                setContentIntent(
                    PendingIntent.getActivity(
                        ctx, it.code,
                        Intent(ctx, it.clazz).apply { putExtras(it.args) },
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }

            //ВАЖНО - по умолчанию ставить стиль, а потом при желании меняем на изнутри binding!.
            setStyle(pushMessage.style)
            setAutoCancel(pushMessage.autoCancel)
            setPriority(pushMessage.priority)
            // A null defaults value skips setDefaults, so the builder keeps its own default.
            pushMessage.defaults?.let { setDefaults(it) }
                //Вызов функции при "переборе" билдера, ВАЖНО - это должно быть ПОСЛЕДНИМ, иначе перезатрет остальное
            pushMessage.modify(this)
        }
        // build() runs here, after modify, so the lambda's changes are included.
        notificationManager?.notify(pushMessage.id, notification.build())
    }
}
