/*
 * Builds and posts Android notifications from a message description. A caller passes a PushMessage
 * to sendPush. sendPush first makes sure the message's channel exists on Oreo and later, then
 * fills a NotificationCompat.Builder from the message fields. It attaches an activity
 * PendingIntent when an Action is given, runs the caller's modify block last, and posts the result
 * under the message id.
 */
package saldo.utils.push

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import saldo.utils.R

class NotificationManager(private val ctx: Context) {
	
	/**
	 * Describes the activity opened on tap. The code becomes the PendingIntent request code, so
	 * actions with the same class and code share one PendingIntent, and the latest args replace
	 * its extras.
	 */
	data class Action(val clazz: Class<*>,
					  val code: Int,
					  val args: Bundle = Bundle())
	
	data class PushChannel(
		val id: String,
		@StringRes val title: Int,
		@StringRes val descr: Int,
		val importance: Int,
		val enableLights: Boolean = true,
		val enableVibration: Boolean = true,
		val bypassDnd: Boolean = false,
	)
	
	/**
	 * The id is the notification id, so sending again with an id already on screen replaces that
	 * notification.
	 */
	data class PushMessage(
		val id: Int,
		val channel: PushChannel = defaultChannel,
		val title: String,
		val text: String,
		val importance: Int = 0,
		@DrawableRes val smallIcon: Int,
		@DrawableRes val largeIcon: Int? = null,
		val action: Action?,
		@ColorRes val iconColor: Int? = null,
		val autoCancel: Boolean = true,
		val priority: Int = NotificationCompat.PRIORITY_DEFAULT,
		val defaults: Int? = NotificationCompat.DEFAULT_ALL,
		val style: NotificationCompat.Style? = null,
		val modify: (NotificationCompat.Builder.() -> Unit) = {},
		
		val enableLights: Boolean = true,
		val enableVibration: Boolean = true,
		val bypassDnd: Boolean = false,
	)
	
	companion object {
		// Uses the main_channel string for both the channel title and its description.
		private val defaultChannel = PushChannel("main_channel", R.string.main_channel, R.string.main_channel, android.app.NotificationManager.IMPORTANCE_DEFAULT)
	}
	
	private val notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as? android.app.NotificationManager
	private val isAndroidOreoAndHigh = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
	
	/**
	 * Does nothing below Oreo or when the service is unavailable. A channel is only created when
	 * its id is missing, so later changes to a PushChannel's settings never reach an existing
	 * channel.
	 */
	private fun checkChannel(pushChannel: PushChannel) {
		val systemService = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as? android.app.NotificationManager ?: return
		
		if (isAndroidOreoAndHigh && systemService.getNotificationChannel(pushChannel.id) == null) {
			systemService.createNotificationChannel(createNotificationChannel(pushChannel))
		}
	}
	
	@RequiresApi(Build.VERSION_CODES.O)
	private fun createNotificationChannel(pushChannel: PushChannel): NotificationChannel {
		return NotificationChannel(pushChannel.id, ctx.getString(pushChannel.title), pushChannel.importance).apply {
			description = ctx.getString(pushChannel.descr)
			enableLights(pushChannel.enableLights)
			enableVibration(pushChannel.enableVibration)
			setBypassDnd(pushChannel.bypassDnd)
		}
	}
	
	fun sendPush(pushMessage: PushMessage) {
		checkChannel(pushMessage.channel)
		
		// Below Oreo the builder is made without a channel id.
		val notificationBuilder = if (isAndroidOreoAndHigh) {
			NotificationCompat.Builder(ctx, pushMessage.channel.id)
		} else {
			NotificationCompat.Builder(ctx)
		}
		
		notificationBuilder.apply {
			setContentTitle(pushMessage.title)
			setContentText(pushMessage.text)
			setSmallIcon(pushMessage.smallIcon)
			
			with(pushMessage.largeIcon) {
				if (this != null) {
					// decodeResource returns null when the resource can't be decoded as a bitmap;
					// the large icon is then left out.
					BitmapFactory.decodeResource(ctx.resources, this)?.let {
						setLargeIcon(it)
					}
				}
			}
			
			with(pushMessage.iconColor) {
				if (this != null) {
					setColor(ContextCompat.getColor(ctx, this))
				}
			}

			with(pushMessage.action) {
				if (this != null) {
					val requestCode = code
					val notificationIntent = Intent(ctx, clazz).apply {
						putExtras(args)
					}
					
					// FLAG_UPDATE_CURRENT puts the new extras into a matching existing
					// PendingIntent, and FLAG_IMMUTABLE stops other apps from changing the intent.
					val contentIntent = PendingIntent
							.getActivity(ctx, requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
					
					setContentIntent(contentIntent)
				}
			}
			
			with(pushMessage.style) {
				setStyle(this)
			}
			
			setAutoCancel(pushMessage.autoCancel)
			setPriority(pushMessage.priority)
			
			with(pushMessage.defaults) {
				if (this != null) {
					setDefaults(this)
				}
			}
			
			// Runs after every standard setter, so it can override any of them.
			pushMessage.modify(this)
		}
		
		// If the notification service could not be obtained, nothing is posted and no error is
		// raised.
		notificationManager?.notify(pushMessage.id, notificationBuilder.build())
	}
}
