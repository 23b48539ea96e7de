/*
 * Runs as a WorkManager worker that marks one stored notification as read while showing an ongoing
 * foreground notification. enqueueWork packs the notification id into the request's input data.
 * doWork reads the id back, makes sure the notification channel exists, promotes the work to the
 * foreground and then updates the database through the injected DAO.
 */
package app.service.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.playerapp.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MarkNotificationAsReadService(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters), KoinComponent {

    companion object {
        private const val ARG_NOTIFICATION_ID = "arg_notification_id"

        /**
         * Only builds the request; the caller must hand it to WorkManager for it to run.
         */
        fun enqueueWork(notificationId: Long): WorkRequest {

            val dataBuilder = Data.Builder()
                .putLong(ARG_NOTIFICATION_ID, notificationId)
                .build()

            return OneTimeWorkRequest.Builder(MarkNotificationAsReadService::class.java)
                .setInputData(dataBuilder)
                .build()
        }
    }

    /**
     * Koin resolves this lazily on first access, which happens in doWork.
     */
    private val dataBase: PlayerDataBase by inject()

    private fun createNotificationChannel() {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android 8.0, and creating one that already exists keeps the
        // existing channel, so repeating this on every run adds no channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH

            val channel = NotificationChannel(
                "channel_mark_as_read",
                applicationContext.getString(R.string.notification_service_mark_as_read),
                importance).apply {
                description = "no sound"
                setSound(null, null)
                enableLights(false)
                lightColor = Color.BLUE
                enableVibration(false)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun doWork(): Result {
        Log.d("NOTIFICATION", "Mark as read - started")
        // Missing input gives -1, which the positive check below skips, so the worker still
        // succeeds without touching the database.
        val notificationId = inputData.getLong(ARG_NOTIFICATION_ID, -1L)

        createNotificationChannel()

        val builder = NotificationCompat.Builder(applicationContext, "channel_mark_as_read")
            .setContentText(applicationContext.getString(R.string.processing))
            .setColor(ContextCompat.getColor(applicationContext, com.belbetec.keno.R.color.colorAccent))
            .setSmallIcon(com.belbetec.base.R.drawable.symbol)
            .setAutoCancel(false)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setWhen(System.currentTimeMillis())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("channel_mark_as_read")
        }

        val notification = builder.build()
        // The result is not awaited, so the database update goes ahead whether or not foreground
        // promotion has finished.
        setForegroundAsync(ForegroundInfo(101, notification))

        if (notificationId > 0L) {
            dataBase.notificationsDAO().markAsRead(notificationId)
        }

        Log.d("NOTIFICATION", "Mark as read - stopped")
        // Success is reported whether or not an id was present.
        return Result.success()
    }
}
