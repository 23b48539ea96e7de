/*
 * Background job that checks a one-time password against the API for the signed-in user's phone.
 * On success it records and shows an activation notification and then posts a phone-verified
 * event. doWork restores the session first so the profile is available, then reads the OTP from
 * its input data. A missing profile or OTP ends the work as a failure, while an unsuccessful
 * result or any thrown error asks WorkManager to retry.
 */
package app.service.user

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import app.business.user.UserActivationNotifier
import app.service.notifications.showNotification

import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiResult
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.common.api.model.PushNotificationEvent
import com.belbetec.common.api.model.PushNotificationType
import com.belbetec.auth.session.SessionManager
import com.belbetec.base.util.onlyDigits
import com.belbetec.playerapp.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ActivateUserWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters), KoinComponent {

    companion object {
        const val ARG_OTP = "arg_otp"
        const val TAG = "ACTIVATE_USER_SERVICE"
    }

    private val userActivationNotifier: UserActivationNotifier by inject()
    private val api: ApiRepository by inject()
    private val sessionManager: SessionManager by inject()
    private val database: PlayerDataBase by inject()

    override suspend fun doWork(): Result {
        // runAttemptCount starts at 0, so attempts 0 to 3 reach the API and the fifth run (count
        // 4) fails at once.
        if (runAttemptCount > 3) return Result.failure()
        Log.d(TAG, "Started")

        sessionManager.restoreSession()

        // The session must be restored before the profile is read; without a profile there is
        // nothing to activate, so the work fails without retrying.
        val userInfo = sessionManager.session.profile ?: return Result.failure()

        val otp = inputData.getString(ARG_OTP) ?: return Result.failure()
        val phone = userInfo.phone.onlyDigits()

        return withContext(Dispatchers.IO) {
            try {
                when (val result = api.loginOTP(phone, otp)) {
                    is ApiResult.Success<*> -> {
                        Log.d(TAG, "Success")
                        // Resolves to the private member below rather than the Context extension,
                        // because it takes no arguments; the notification is saved and shown
                        // before the event is posted.
                        showNotification()
                        userActivationNotifier.postPhoneNumberVerifiedEvent()
                        Result.success()
                    }
                    else -> {
                        Log.d(TAG, "Failed")
                        Result.retry()
                    }
                }
            } catch (t: Throwable) {
                // Any Throwable is treated like an unsuccessful result and retried within the
                // attempt limit.
                Log.d(TAG, "Failed")
                Result.retry()
            }
        }
    }

    private fun showNotification() {
        val dateTime = System.currentTimeMillis()
        val title = applicationContext.getString(R.string.user_activated_notification_title)
        val message = applicationContext.getString(R.string.user_activated_notification_message)
        val notification = PushNotificationEvent(
            id = null,
            dateTime = dateTime,
            isRead = false,
            title = title,
            body = message,
            notificationType = PushNotificationType.GENERAL
        )
        // The event is stored first because its database id becomes the notification's tag and the
        // extra that later marks it read.
        val notificationId = database.notificationsDAO().savePushNotification(notification)
        // Only a non-empty result with a positive first id is shown, so an empty or failed save
        // posts nothing.
        if (notificationId.isNotEmpty() && notificationId.first() > 0) {
            applicationContext.showNotification(
                id = notificationId.first(),
                event = notification,
            )
        }
    }
}
