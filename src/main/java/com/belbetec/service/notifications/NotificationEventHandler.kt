/*
 * Broadcast receiver that turns an intent carrying a positive notification id into a mark-as-read
 * work request. It also holds the action and extra keys that the notification builder uses.
 */
package com.belbetec.service.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.WorkManager

class NotificationEventHandler : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any non-null action is handled. A missing id reads as 0 and is ignored, like any other
        // id of zero or below.
        if (intent.action != null) {
            val notificationId = intent.getLongExtra(ARG_NOTIFICATION_ID, 0)
            if (notificationId > 0) {
                WorkManager.getInstance(context).enqueue(MarkNotificationAsReadService.enqueueWork(notificationId))
            }
        }
    }

    companion object {
        const val ACTION_NOTIFICATION_DISMISSED = "action_dismissed"
        const val ACTION_NOTIFICATION_PRESSED = "action_pressed"

        const val ARG_NOTIFICATION_SOCCER_CHECKOUT_TYPE = "arg_notification_soccer_checkout_type"
        const val ARG_NOTIFICATION_SOCCER_CHECKOUT_ID = "arg_notification_soccer_checkout_id"
        const val ARG_NOTIFICATION_ID = "arg_notification_id"

    }

}
