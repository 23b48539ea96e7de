/*
 * Builds and posts push notifications, and schedules marking them as read. showNotification first
 * makes sure the event's channel exists. It then attaches a tap intent that opens the given
 * activity and a delete intent that reaches NotificationEventHandler. Because the channel id
 * depends on the sound and versionCode, channel creation and the builder must get the same values
 * to land on one channel. cleanNotification reads the same id extra from the tap intent and
 * enqueues the same worker.
 */
package com.belbetec.service.notifications

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.WorkManager
import com.belbetec.common.api.model.PushNotificationEvent
import com.belbetec.screen.R

internal const val NOTIFICATION_GENERAL_CHANNEL_ID = "channel_general"

internal const val NOTIFICATION_WIN_SOUND = "channel_win_notifications"

internal const val NOTIFICATION_MARK_AS_READ_CHANNEL_ID = "channel_mark_as_read"

/**
 * Builds an android.resource URI from the package name and the sound's resource id, which is the
 * form a notification or channel sound accepts.
 */
internal fun PushNotificationEvent.Sound.uri(context: Context) =
        Uri.parse("android.resource://${context.packageName}/${soundId}")


/**
 * The win channel id carries the versionCode, so 42 gives channel_win_notifications42 and each app
 * version gets a new channel. This matters because Android ignores sound changes to an existing
 * channel. Every other sound, and null, shares the general channel.
 */
internal fun PushNotificationEvent.Sound?.notificationChannel(versionCode: Int) = when (this) {
    PushNotificationEvent.Sound.Win -> NOTIFICATION_WIN_SOUND + versionCode
    else -> NOTIFICATION_GENERAL_CHANNEL_ID
}

/**
 * String resource id for the user-visible channel name, chosen by the same sound split as
 * notificationChannel.
 */
internal val PushNotificationEvent.Sound?.notificationChannelName
    get() = when (this) {
        PushNotificationEvent.Sound.Win -> R.string.notification_service_win_notification
        else -> R.string.notification_service_other_pushes
    }

internal fun Context.createGeneralNotificationChannel(
        event: PushNotificationEvent,
        versionCode: Int,
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val manager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel = NotificationChannel(
                event.sound.notificationChannel(versionCode),
                getString(event.sound.notificationChannelName),
                NotificationManager.IMPORTANCE_HIGH
        ).apply {
            // With no sound, the channel keeps the system default sound. Otherwise the custom
            // sound is set with notification audio attributes.
            event.sound?.also {
                val audioAttributes = AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                setSound(it.uri(applicationContext), audioAttributes)
            }

        }
        manager.createNotificationChannel(notificationChannel)
    }
}

/**
 * Reads the notification id from an intent such as the tap intent built in showNotification. A
 * missing or non-positive id schedules nothing.
 */
internal fun Context.cleanNotification(intent: Intent) {
    intent.getLongExtra(NotificationEventHandler.ARG_NOTIFICATION_ID, 0).takeIf {
        it > 0
    }?.also {
        WorkManager.getInstance(this).enqueue(MarkNotificationAsReadService.enqueueWork(it))
    }
}

internal fun Context.showNotification(id: Long, event: PushNotificationEvent, mainActivity: Class<out Activity>, versionCode: Int) {
    createGeneralNotificationChannel(event, versionCode)

    val title = event.title
    val body = event.body

    val notifyIntent = Intent(this, mainActivity).apply {
        action = NotificationEventHandler.ACTION_NOTIFICATION_PRESSED
        putExtra(NotificationEventHandler.ARG_NOTIFICATION_ID, id)
        event.paramCheckoutId?.apply { putExtra(NotificationEventHandler.ARG_NOTIFICATION_SOCCER_CHECKOUT_ID, this) }
        putExtra(NotificationEventHandler.ARG_NOTIFICATION_SOCCER_CHECKOUT_TYPE, event.paramCheckoutType)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
    // The request code comes from the notification id, so each notification keeps its own
    // PendingIntent. With FLAG_UPDATE_CURRENT, a repeated id replaces the earlier extras.
    // FLAG_IMMUTABLE is required for PendingIntents from API 31.
    val notifyPendingIntent = PendingIntent.getActivity(
            this, id.toInt(), notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    val notifyDeleteIntent = Intent(this, NotificationEventHandler::class.java).apply {
        action = NotificationEventHandler.ACTION_NOTIFICATION_DISMISSED
        putExtra(NotificationEventHandler.ARG_NOTIFICATION_ID, id)
    }
    val notifyDeletePendingIntent = PendingIntent.getBroadcast(
            this, id.toInt(), notifyDeleteIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )


    val style = NotificationCompat.BigTextStyle()
    style.setBigContentTitle(title)
    style.bigText(body)
    // setDefaults and setSound take effect below API 26; from API 26 the channel's settings
    // govern. A custom sound leaves only default vibration; otherwise both default sound and
    // vibration are used.
    val notificationBuilder = NotificationCompat.Builder(this, event.sound.notificationChannel(versionCode))
            .setContentText(body)
            .setStyle(style)
            .setContentIntent(notifyPendingIntent)
            .setColor(ContextCompat.getColor(this, com.belbetec.common.R.color.colorAccent))
            .setContentTitle(title)
            .setDefaults(if (event.sound != null) Notification.DEFAULT_VIBRATE else Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(com.belbetec.playerapp.base.R.drawable.symbol)
            .setTicker(body)
            .setAutoCancel(true)
            .setDeleteIntent(notifyDeletePendingIntent)
            .setWhen(System.currentTimeMillis())

    event.sound?.uri(applicationContext)?.also {
        notificationBuilder.setSound(it, AudioManager.STREAM_NOTIFICATION)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        notificationBuilder.setChannelId(event.sound.notificationChannel(versionCode))
    }

    val notification = notificationBuilder.build()
    val manager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // The tag carries the id while the numeric id is fixed, so posting the same id again replaces
    // the shown notification instead of adding another.
    manager.notify("pushNotificationEvent-$id", 1001, notification)
}
