/*
 * Posts app notifications for push events and keeps their channels and dismissal handling in step.
 * showNotification first makes sure a channel exists for the event's sound. It then builds a tap
 * intent to MainActivity and a delete intent to NotificationEventHandler, both carrying the stored
 * notification id under arg_notification_id. The sound picks the channel: Win maps to its own
 * channel id and name, and any other sound or null maps to the general one. The same mapping is
 * used both when the channel is created and when the builder targets it. cleanNotification reads
 * that same extra back to queue marking the notification read.
 */
package app.service.notifications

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

import app.screen.main.MainActivity

import com.belbetec.common.api.model.PushNotificationEvent
import com.belbetec.playerapp.R

const val NOTIFICATION_GENERAL_CHANNEL_ID = "channel_general"
const val NOTIFICATION_WIN_SOUND = "channel_win_notifications"
const val NOTIFICATION_MARK_AS_READ_CHANNEL_ID = "channel_mark_as_read"

/**
 * Builds an android.resource URI from this app's package name and the sound's soundId, so the
 * sound is resolved among the app's own resources.
 */
fun PushNotificationEvent.Sound.uri(context: Context): Uri =
    Uri.parse("android.resource://${context.packageName}/$soundId")

fun PushNotificationEvent.Sound?.getNotificationChannel() = when (this) {
    // Win gets a separate channel whose id is the base constant with a fixed suffix; every other
    // sound and null share the general channel.
    PushNotificationEvent.Sound.Win -> "${NOTIFICATION_WIN_SOUND}50301"
    else -> NOTIFICATION_GENERAL_CHANNEL_ID
}

fun PushNotificationEvent.Sound?.getNotificationChannelName() = when (this) {
    PushNotificationEvent.Sound.Win -> R.string.notification_service_win_notification
    else -> R.string.notification_service_other_pushes
}

fun Context.createGeneralNotificationChannel(event: PushNotificationEvent) {
    // Channels exist only on API 26 and later, so older versions skip this and rely on the
    // builder's sound and defaults. Creating a channel whose id already exists does not change its
    // sound or importance, so the first creation for each id decides them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(
            event.sound.getNotificationChannel(),
            getString(event.sound.getNotificationChannelName()),
            NotificationManager.IMPORTANCE_HIGH
        )

        // Only events with a sound get a custom channel sound; with null the channel keeps the
        // system default.
        event.sound?.let {
            val audioAttributes =
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            channel.setSound(it.uri(applicationContext), audioAttributes)
        }
        notificationManager.createNotificationChannel(channel)
    }
}

fun Context.cleanNotification(intent: Intent) {
    // A missing extra reads as 0, and only positive ids are queued, so intents that were not built
    // by showNotification do nothing here.
    val notificationId = intent.getLongExtra("arg_notification_id", 0)
    if (notificationId > 0) {
        WorkManager.getInstance(this)
            .enqueue(MarkNotificationAsReadService.enqueueWork(notificationId))
    }
}

fun Context.showNotification(
    id: Long,
    event: PushNotificationEvent,
) {
    // Runs on every post so that the channel used below exists before notify on API 26 and later.
    createGeneralNotificationChannel(event)

    val title = event.title
    val message = event.body

    // Tapping opens MainActivity with the id; CLEAR_TOP brings an existing instance forward
    // instead of stacking another.
    val intent = Intent(this, MainActivity::class.java).apply {
        action = "action_pressed"
        putExtra("arg_notification_id", id)
        flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    // The request code is the id as an Int, so each notification gets its own PendingIntent; with
    // a shared code, FLAG_UPDATE_CURRENT would overwrite the earlier notification's id extra.
    // FLAG_IMMUTABLE is added only on versions that define it.
    val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        PendingIntent.getActivity(
            this,
            id.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    } else {
        PendingIntent.getActivity(
            this,
            id.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    // Swiping the notification away broadcasts action_dismissed with the same id to
    // NotificationEventHandler.
    val dismissIntent = Intent(this, NotificationEventHandler::class.java).apply {
        action = "action_dismissed"
        putExtra("arg_notification_id", id)
    }

    val deleteIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        PendingIntent.getBroadcast(
            this,
            id.toInt(),
            dismissIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    } else {
        PendingIntent.getBroadcast(
            this,
            id.toInt(),
            dismissIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    val bigTextStyle = NotificationCompat.BigTextStyle().apply {
        bigText(message)
        setBigContentTitle(title)
    }

    // With a custom sound, DEFAULT_SOUND is dropped so the default tone does not also play;
    // without one, both the default sound and vibration apply. These defaults and setSound matter
    // below API 26, where the channel does not control them.
    val notificationBuilder = NotificationCompat.Builder(this, event.sound.getNotificationChannel())
        .setContentText(message)
        .setStyle(bigTextStyle)
        .setContentIntent(pendingIntent)
        .setColor(ContextCompat.getColor(this, com.belbetec.keno.R.color.colorAccent))
        .setContentTitle(title)
        .setDefaults(if (event.sound != null) NotificationCompat.DEFAULT_VIBRATE else NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setSmallIcon(com.belbetec.base.R.drawable.symbol)
        .setTicker(message)
        .setAutoCancel(true)
        .setDeleteIntent(deleteIntent)
        .setWhen(System.currentTimeMillis())

    event.sound?.let {
        notificationBuilder
            .setSound(it.uri(applicationContext), AudioManager.STREAM_NOTIFICATION)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        notificationBuilder.setChannelId(event.sound.getNotificationChannel())
    }

    val notification = notificationBuilder.build()

    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // The numeric id is always 1001, so notifications are told apart by the tag built from the
    // stored id. Each id posts its own entry, and posting the same id again replaces it.
    val notificationId = 1001
    notificationManager.notify("pushNotificationEvent-${id}", notificationId, notification)
}
