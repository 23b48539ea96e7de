/*
 * Runs as a WorkManager coroutine worker that verifies the user's phone with a one-time code
 * passed in its input data. It restores the session, strips the stored profile's phone to digits
 * and sends it with the code to the login endpoint on the IO dispatcher. On success it stores and
 * shows a general notification, then posts a phone-verified event. Non-success results and thrown
 * errors ask WorkManager to retry.
 */
package com.belbetec.service.user

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.belbetec.auth.R
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.user.UserActivationNotifier
import com.belbetec.business.ApplicationContextProvider
import com.belbetec.common.AppVersionProvider
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.model.PushNotificationEvent
import com.belbetec.common.api.model.PushNotificationType
import com.belbetec.common.phone.onlyDigits
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.service.notifications.showNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ActivateUserWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), KoinComponent {

    companion object {
        const val TAG = "ACTIVATE_USER_SERVICE"
        /**
         * Input-data key under which the caller must supply the one-time code.
         */
        const val ARG_OTP = "arg_otp"
    }

    /**
     * Koin resolves each dependency lazily on first access inside doWork, not when the worker is
     * constructed.
     */
    private val userActivationNotifier: UserActivationNotifier by inject()
    private val authApiRepository: AuthApiRepository by inject()
    private val sessionManager: SessionManager by inject()
    private val database: PlayerDataBase by inject()
    private val contextProvider: ApplicationContextProvider by inject()
    private val appVersionProvider: AppVersionProvider by inject()

    override suspend fun doWork(): Result {
        // runAttemptCount starts at 0, so runs 0 to 3 reach the API and the fifth run fails
        // without a request.
        if (runAttemptCount > 3) return Result.failure()
        // The session is restored before its profile is read; a missing profile or code fails at
        // once instead of retrying.
        sessionManager.restoreSession()
        val profile = sessionManager.session.profile ?: return Result.failure()
        val otp = inputData.getString(ARG_OTP) ?: return Result.failure()
        val phone = profile.phone.onlyDigits()

        return withContext(Dispatchers.IO) {
            try {
                val response = authApiRepository.loginOTP(phone, otp)
                if (response is ApiResult.Success) {
                    // The notification is stored and shown before the verified event is posted.
                    showNotification()
                    userActivationNotifier.postPhoneNumberVerifiedEvent()
                    Result.success()
                } else {
                    Result.retry()
                }
            } catch (e: Throwable) {
                Result.retry()
            }
        }
    }

    private fun showNotification() {
        val timestamp = System.currentTimeMillis()
        val title = applicationContext.getString(R.string.user_activated_notification_title)
        val message = applicationContext.getString(R.string.user_activated_notification_message)
        val type = PushNotificationType.GENERAL
        val event = PushNotificationEvent(
            id = null,
            date = timestamp,
            read = false,
            title = title,
            body = message,
            notificationType = type
        )
        // The first returned id is the saved row's id and is reused as the shown notification's
        // id.
        val idSent = database.notificationsDAO().savePushNotification(event)
        // Only notify once the event has been stored with a valid row id
        if (idSent.isNotEmpty() && idSent.first() > 0) {
            applicationContext.showNotification(
                id = idSent.first(),
                event = event,
                mainActivity = contextProvider.mainActivityClass(),
                versionCode = appVersionProvider.appVersionCode()
            )
        }
    }
}
