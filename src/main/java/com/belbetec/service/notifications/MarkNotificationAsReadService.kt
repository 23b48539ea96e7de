/*
 * Marks one stored notification as read from a WorkManager worker. Callers build a one-time
 * request with enqueueWork, which packs the notification id into the input data. WorkManager then
 * runs doWork, which reads the id back and updates the database through the notifications DAO.
 * Because the request is expedited, WorkManager may call getForegroundInfo, which first creates a
 * silent channel and then returns a low-priority, ongoing notification posted on it.
 */
package com.belbetec.service.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.belbetec.playerapp.base.R
import com.belbetec.playerapp.base.db.PlayerDataBase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MarkNotificationAsReadService(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters), KoinComponent {
    /**
     * Resolved lazily from Koin on first access, so the database is only fetched once doWork
     * touches it.
     */
    private val dataBase: PlayerDataBase by inject()

    override fun getForegroundInfo(): ForegroundInfo {
        createNotificationChannel()

        val notificationBuilder = NotificationCompat.Builder(applicationContext, NOTIFICATION_MARK_AS_READ_CHANNEL_ID)
                .setContentText(applicationContext.getString(R.string.processing))
                .setColor(ContextCompat.getColor(applicationContext, com.belbetec.common.R.color.colorAccent))
                .setSmallIcon(R.drawable.symbol)
                .setAutoCancel(false)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setWhen(System.currentTimeMillis())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(NOTIFICATION_MARK_AS_READ_CHANNEL_ID)
        }

        // The foreground notification id is fixed at 101, so every run of this worker shows under
        // the same id.
        return ForegroundInfo(101, notificationBuilder.build())
    }

    /**
     * Channels exist only from API 26, so older versions skip this. Recreating a channel with an
     * existing id on later runs keeps its current settings.
     */
    private fun createNotificationChannel() {
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = NOTIFICATION_MARK_AS_READ_CHANNEL_ID
            val channelName = applicationContext.getString(com.belbetec.screen.R.string.notification_service_mark_as_read)
            val channelDescription = "no sound"
            val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH).apply {
                description = channelDescription
                setSound(null, null)
                enableLights(false)
                lightColor = Color.BLUE
                enableVibration(false)
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    override fun doWork(): ListenableWorker.Result {
        // Missing input reads as the default -1, and any id of zero or below is skipped. The work
        // still reports success, so WorkManager does not retry it.
        val inputNotificationId = inputData.getLong(ARG_NOTIFICATION_ID, -1)
        if (inputNotificationId > 0) {
            dataBase.notificationsDAO().markAsRead(inputNotificationId)
        }
        return ListenableWorker.Result.success()
    }

    companion object {

        private const val ARG_NOTIFICATION_ID = "arg_notification_id"

        /**
         * Builds the request only, and nothing is scheduled until the caller passes it to
         * WorkManager.enqueue. If the expedited quota is used up, the work runs as ordinary
         * background work instead.
         */
        fun enqueueWork(notificationId: Long): WorkRequest {
            val input = Data.Builder()
                    .putLong(ARG_NOTIFICATION_ID, notificationId)
                    .build()

            return OneTimeWorkRequest.Builder(MarkNotificationAsReadService::class.java)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .setInputData(input)
                    .build()

        }


    }


}
