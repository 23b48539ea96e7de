/*
 * Receives notification broadcasts and, whatever the action, enqueues a worker that marks the
 * notification with the extra's id as read.
 */
package app.service.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.WorkManager

class NotificationEventHandler : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts without an action return here, so no work is enqueued even if an id is
        // present.
        val action = intent.action ?: return
        when (action) {
            ACTION_NOTIFICATION_DISMISSED -> Log.d("NOTIFICATION", "DISMISSED")
            else -> Log.d("NOTIFICATION", "UNKNOWN")
        }

        // A missing extra defaults to 0, which is skipped.
        val notificationId = intent.getLongExtra(ARG_NOTIFICATION_ID, 0L)
        if (notificationId > 0L) {
            WorkManager.getInstance(context)
                .enqueue(MarkNotificationAsReadService.enqueueWork(notificationId))
        }
    }

    companion object {
        const val ARG_NOTIFICATION_ID = "arg_notification_id"
        const val ACTION_NOTIFICATION_DISMISSED = "action_dismissed"
        const val ACTION_NOTIFICATION_PRESSED = "action_pressed"
    }
}
