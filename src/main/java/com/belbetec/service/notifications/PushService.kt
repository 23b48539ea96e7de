/*
 * Handles Firebase data messages for a signed-in profile by reading the notificationType and
 * message keys and mapping the type string to a PushNotificationType. It then routes the message
 * on that type's category. Each category parses the message JSON into a CodeMessage or
 * CustomMessage and builds a PushNotificationEvent. It saves the event through the notifications
 * DAO and passes the returned row id to showNotification. Some categories trigger side work first:
 * a balance reload for lottery and payment, a game config reload at draw start or end, a soccer
 * checkout event for the notifier, or an activation worker for OTP messages. Token refreshes
 * update the stored device id and, with a valid session, send the token to the auth API.
 */
package com.belbetec.service.notifications

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.session.isValid
import com.belbetec.base.util.orElse
import com.belbetec.business.ApplicationContextProvider
import com.belbetec.common.AppVersionProvider
import com.belbetec.common.api.parseResult
import com.belbetec.common.api.model.NotificationCheckoutType
import com.belbetec.common.api.model.PushNotificationEvent
import com.belbetec.common.api.model.PushNotificationType
import com.belbetec.common.api.model.PushNotificationType.PushNotificationCategory
import com.belbetec.common.device.DeviceIdManager
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.game.soccer.data.SoccerNotificationEvent
import com.belbetec.game.soccer.data.SoccerNotificationNotifier
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.db.CodeMessage
import com.belbetec.playerapp.base.db.CustomMessage
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.playerapp.base.db.getMessage
import com.belbetec.playerapp.base.db.getSound
import com.belbetec.playerapp.base.db.getTitle
import com.belbetec.service.user.ActivateUserWorker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

/**
 * Receives FCM data messages, turns them into stored PushNotificationEvents and system
 * notifications, and keeps the push token in sync. Notification saves finish before the message
 * handler returns; reloads and token uploads run on IO coroutines owned by parentJob.
 */
class PushService : FirebaseMessagingService(), CoroutineScope {

    /**
     * Created once per service instance; after onDestroy cancels it, any later launch on this
     * scope starts already cancelled and does no work.
     */
    private val parentJob = Job()

    /**
     * Work launched here is a child of parentJob, so onDestroy cancels any reload or token
     * upload that has not finished yet.
     */
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    /**
     * Koin's inject is lazy, so each dependency is resolved on first access rather than when the
     * service object is built.
     */
    internal val database by inject<PlayerDataBase>()
    private val configDataSource by inject<GameConfigDataSource>()
    private val balanceDataSource by inject<BalancesDataSource>()
    private val authApiRepository by inject<AuthApiRepository>()
    private val sessionManager by inject<SessionManager>()
    private val deviceIdManager by inject<DeviceIdManager>()
    private val workerManager by inject<WorkManager>()
    internal val contextProvider by inject<ApplicationContextProvider>()
    private val moshi by inject<Moshi>()
    internal val appVersionProvider by inject<AppVersionProvider>()
    private val soccerCheckoutNotifier by inject<SoccerNotificationNotifier>()

    /**
     * These initializers read moshi while the service is being constructed, which forces that lazy
     * lookup at once, so Koin must already be started when the system creates this service.
     */
    private val moshiCodeMessageAdapter: JsonAdapter<CodeMessage> = moshi.adapter(CodeMessage::class.java)
    private val moshiCustomMessageAdapter: JsonAdapter<CustomMessage> = moshi.adapter(CustomMessage::class.java)

    /**
     * The service itself is later passed as the context for getTitle and getMessage, so those
     * lookups go through the context attached here. A null base is forwarded unchanged rather than
     * passed to LocaleHelper.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) {
            super.attachBaseContext(null)
        } else {
            super.attachBaseContext(LocaleHelper.onAttach(context = newBase))
        }
    }

    /**
     * Drops the message without any side effect in several cases: no profile in the session, an
     * empty data map, or a missing notificationType or message key. Within a category, fromJson
     * returning null also ends handling. Moshi returns null only for a JSON null literal; other
     * unparseable text throws out of this method, because nothing here catches it.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // This check comes before routing, so while signed out every category is ignored, OTP
        // messages included.
        if (sessionManager.session.profile == null) {
            return
        }

        if (remoteMessage.data.isNotEmpty()) {
            val notificationType = remoteMessage.data["notificationType"]
            val messageJson = remoteMessage.data["message"]

            if (notificationType == null || messageJson == null) {
                return
            }

            // valueOf needs the exact constant name; any other string, including one in a
            // different letter case, throws. The message is then handled as CUSTOM and routed by
            // that constant's own category.
            val pushNotificationType = try {
                PushNotificationType.valueOf(notificationType)
            } catch (e: Throwable) {
                PushNotificationType.CUSTOM
            }

            when (pushNotificationType.category) {
                PushNotificationCategory.LOTTERY -> {
                    // The reload is launched before the JSON is parsed, so the balance refreshes
                    // even when parsing later ends the handler early. The reload is not awaited.
                    reloadBalance()

                    val codeMessage = moshiCodeMessageAdapter.fromJson(messageJson) ?: return

                    val eventTime = System.currentTimeMillis()
                    val title = codeMessage.getTitle(this)
                    val message = codeMessage.getMessage(type = pushNotificationType, context = this)

                    val event = PushNotificationEvent(
                        null,
                        eventTime,
                        false,
                        title = title,
                        body = message,
                        notificationType = pushNotificationType
                    ).also { event ->
                        event.sound = codeMessage.getSound()
                    }

                    // runBlocking holds the caller's thread until the insert and the notification
                    // are done, so the handler does not return before the event is stored.
                    runBlocking(Dispatchers.IO) {
                        val ids = database.notificationsDAO().savePushNotification(event)

                        // The notification is shown only when the DAO's first returned id is
                        // positive. For example, [7] shows it with id 7, while an empty list or
                        // [-1] stores nothing visible.
                        if (ids.isNotEmpty() && ids.first() > 0) {
                            // Inside runBlocking, this is the coroutine scope, so the label picks
                            // the service as the receiver for showNotification.
                            this@PushService.showNotification(
                                id = ids.first(),
                                event = event,
                                mainActivity = contextProvider.mainActivityClass(),
                                versionCode = appVersionProvider.appVersionCode()
                            )
                        }
                    }
                }

                PushNotificationCategory.PAYMENT -> {
                    reloadBalance()

                    val codeMessage = moshiCodeMessageAdapter.fromJson(messageJson) ?: return

                    val eventTime = System.currentTimeMillis()
                    val title = codeMessage.getTitle(this)
                    val message = codeMessage.getMessage(type = pushNotificationType, context = this)

                    val event = PushNotificationEvent(
                        null,
                        eventTime,
                        false,
                        title = title,
                        body = message,
                        notificationType = pushNotificationType
                    ).also { event ->
                        event.sound = codeMessage.getSound()
                    }

                    runBlocking(Dispatchers.IO) {
                        // The decision reads the event's own category property, not the
                        // pushNotificationType this branch was chosen by. Only when that property
                        // reads PAYMENT is the event saved and shown.
                        val showEvent = when (event.category) {
                            PushNotificationCategory.PAYMENT -> true
                            else -> false
                        }

                        if (showEvent) {
                            val ids = database.notificationsDAO().savePushNotification(event)

                            if (ids.isNotEmpty() && ids.first() > 0) {
                                this@PushService.showNotification(
                                    id = ids.first(),
                                    event = event,
                                    mainActivity = contextProvider.mainActivityClass(),
                                    versionCode = appVersionProvider.appVersionCode()
                                )
                            }
                        }
                    }
                }

                PushNotificationCategory.USER -> {
                    // USER messages do not reload the balance. OTP messages are never stored or
                    // shown, and they start activation only when params carries an otp and the
                    // session has no otpAuthToken yet.
                    val codeMessage = moshiCodeMessageAdapter.fromJson(messageJson) ?: return

                    // One-time passwords are handed to the activation worker instead of being shown
                    if (pushNotificationType == PushNotificationType.OTP) {
                        val otp = codeMessage.params?.otp

                        if (otp != null && sessionManager.session.otpAuthToken == null) {
                            verifyOTP(otp = otp)
                        }
                    } else {
                        val eventTime = System.currentTimeMillis()
                        val title = codeMessage.getTitle(this)
                        val message = codeMessage.getMessage(type = pushNotificationType, context = this)

                        val event = PushNotificationEvent(
                            null,
                            eventTime,
                            false,
                            title = title,
                            body = message,
                            notificationType = pushNotificationType
                        ).also { it.sound = codeMessage.getSound() }

                        runBlocking(Dispatchers.IO) {
                            val ids = database.notificationsDAO().savePushNotification(event)

                            if (ids.isNotEmpty() && ids.first() > 0) {
                                this@PushService.showNotification(
                                    id = ids.first(),
                                    event = event,
                                    mainActivity = contextProvider.mainActivityClass(),
                                    versionCode = appVersionProvider.appVersionCode()
                                )
                            }
                        }
                    }
                }

                PushNotificationCategory.SOCCER -> {
                    val codeMessage = moshiCodeMessageAdapter.fromJson(messageJson) ?: return

                    val eventTime = System.currentTimeMillis()
                    val title = codeMessage.getTitle(this)
                    val message = codeMessage.getMessage(type = pushNotificationType, context = this)

                    // Both params are optional and are copied onto the event as they are, null
                    // included.
                    val checkoutId = codeMessage.params?.checkoutId
                    val sport = codeMessage.params?.sport

                    // Only four soccer types get a specific checkout type. For example,
                    // SPORT_BET_REFUNDED becomes SoccerCheckoutRefunded, and any other soccer type
                    // becomes Unknown.
                    val checkoutType = when (pushNotificationType) {
                        PushNotificationType.SPORT_CHECKOUT_ACCEPTED -> NotificationCheckoutType.SoccerCheckoutAccepted
                        PushNotificationType.SPORT_BET_CASHED_OUT -> NotificationCheckoutType.SoccerCheckoutCashedOut
                        PushNotificationType.SPORT_CHECKOUT_PRIZE -> NotificationCheckoutType.SoccerCheckoutPrize
                        PushNotificationType.SPORT_BET_REFUNDED -> NotificationCheckoutType.SoccerCheckoutRefunded
                        else -> NotificationCheckoutType.Unknown
                    }

                    val event = PushNotificationEvent(
                        null,
                        eventTime,
                        false,
                        title = title,
                        body = message,
                        notificationType = pushNotificationType,
                        paramCheckoutId = checkoutId,
                        paramCheckoutType = checkoutType,
                        paramSport = sport
                    ).also { event ->
                        event.sound = codeMessage.getSound()
                    }

                    // The notifier hears about the checkout before the database save, and only
                    // when a checkoutId is present. orElse substitutes Unknown if the event's
                    // checkout type reads null.
                    event.paramCheckoutId?.let { checkoutId ->
                        val soccerEvent = SoccerNotificationEvent(
                            checkoutId = checkoutId,
                            type = orElse(event.paramCheckoutType, NotificationCheckoutType.Unknown)
                        )

                        soccerCheckoutNotifier.pushEvent(event = soccerEvent)
                    }

                    runBlocking(Dispatchers.IO) {
                        val ids = database.notificationsDAO().savePushNotification(event)

                        if (ids.isNotEmpty() && ids.first() > 0) {
                            this@PushService.showNotification(
                                id = ids.first(),
                                event = event,
                                mainActivity = contextProvider.mainActivityClass(),
                                versionCode = appVersionProvider.appVersionCode()
                            )
                        }
                    }
                }

                // Sub-cases by type: DRAW_START only reloads the config, DRAW_END reloads and
                // notifies, PREV_YEAR_DRAW_RESULT only notifies, and any other draw type does
                // nothing.
                PushNotificationCategory.DRAW -> {
                    if (pushNotificationType in arrayOf(PushNotificationType.DRAW_END, PushNotificationType.DRAW_START)) {
                        reloadGameConfig()
                    }

                    if (pushNotificationType in arrayOf(PushNotificationType.DRAW_END, PushNotificationType.PREV_YEAR_DRAW_RESULT)) {
                        val codeMessage = moshiCodeMessageAdapter.fromJson(messageJson) ?: return

                        val eventTime = System.currentTimeMillis()
                        val title = codeMessage.getTitle(this)
                        val message = codeMessage.getMessage(type = pushNotificationType, context = this)

                        val event = PushNotificationEvent(
                            null,
                            eventTime,
                            false,
                            title = title,
                            body = message,
                            notificationType = pushNotificationType
                        ).also { event ->
                            event.sound = codeMessage.getSound()
                        }

                        runBlocking(Dispatchers.IO) {
                            // Both types admitted by the check above match one of these
                            // conditions, so on this path the event is always saved.
                            val showEvent = when {
                                event.category == PushNotificationCategory.PAYMENT -> true
                                event.notificationType == PushNotificationType.PREV_YEAR_DRAW_RESULT -> true
                                event.notificationType == PushNotificationType.DRAW_END -> true
                                else -> false
                            }

                            if (showEvent) {
                                val ids = database.notificationsDAO().savePushNotification(event)

                                if (ids.isNotEmpty() && ids.first() > 0) {
                                    this@PushService.showNotification(
                                        id = ids.first(),
                                        event = event,
                                        mainActivity = contextProvider.mainActivityClass(),
                                        versionCode = appVersionProvider.appVersionCode()
                                    )
                                }
                            }
                        }
                    }
                }

                PushNotificationCategory.OTHER -> {
                    // Only CUSTOM is handled in this category. Its JSON uses the CustomMessage
                    // shape with literal title and body, with no code lookup and no sound.
                    if (pushNotificationType == PushNotificationType.CUSTOM) {
                        val customMessage = moshiCustomMessageAdapter.fromJson(messageJson) ?: return

                        // A message is dropped only when both fields are null or blank. With one
                        // present, the other becomes an empty string; for example, title null and
                        // body "Hi" give title "" and body "Hi".
                        if (customMessage.body.isNullOrBlank() && customMessage.title.isNullOrBlank()) return

                        val eventTime = System.currentTimeMillis()

                        val event = PushNotificationEvent(
                            null,
                            eventTime,
                            false,
                            title = customMessage.title ?: "",
                            body = customMessage.body ?: "",
                            notificationType = pushNotificationType
                        )

                        runBlocking(Dispatchers.IO) {
                            val ids = database.notificationsDAO().savePushNotification(event)

                            if (ids.isNotEmpty() && ids.first() > 0) {
                                this@PushService.showNotification(
                                    id = ids.first(),
                                    event = event,
                                    mainActivity = contextProvider.mainActivityClass(),
                                    versionCode = appVersionProvider.appVersionCode()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on an IO coroutine that the caller does not wait for. The balance reloads only when
     * restoreSession reports true; otherwise nothing happens.
     */
    private fun reloadBalance() {
        launch {
            if (sessionManager.restoreSession()) {
                balanceDataSource.reload()
            }
        }
    }

    /**
     * Fire-and-forget on the service scope; onDestroy cancels it if it is still running.
     */
    private fun reloadGameConfig() {
        launch {
            configDataSource.loadBannersAndConfigAsync()
        }
    }

    override fun onDestroy() {
        // The cancel comes before super.onDestroy, so pending reloads and token uploads are
        // stopped while the service is shutting down.
        parentJob.cancel()
        super.onDestroy()
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)

        // The session is restored first so that the isValid check below sees the stored session.
        // Its return value is not used here.
        sessionManager.restoreSession()

        // The stored device id holds the last push token. An unchanged token causes neither a
        // store nor an upload.
        if (deviceIdManager.deviceId == newToken) {
            return
        }

        // The token is stored before the session check, so a token that arrives while signed out
        // is kept locally but not sent.
        deviceIdManager.updateDeviceId(deviceId = newToken)

        if (!sessionManager.session.isValid()) {
            return
        }

        // The upload runs on the service scope. Its result is consumed with empty callbacks, so
        // success and failure look the same to this service.
        launch {
            authApiRepository
                .updatePushToken(token = newToken, appVersion = appVersionProvider.appVersionName())
                .parseResult(
                    onSuccess = {},
                    onComplete = {},
                    onError = {}
                )
        }
    }

    private fun verifyOTP(otp: String) {
        // Cancelling all work under this tag first means a newer OTP replaces any activation still
        // waiting from an earlier message.
        workerManager.cancelAllWorkByTag("ACTIVATE_USER_SERVICE")

        // The OTP is the only input, carried as a string under the key arg_otp in the request's
        // Data.
        val activateUser = OneTimeWorkRequest
            .Builder(ActivateUserWorker::class.java)
            .addTag("ACTIVATE_USER_SERVICE")
            .setInputData(
                Data.Builder().putString("arg_otp", otp).build()
            )
            .build()

        workerManager.enqueue(activateUser)
    }

    companion object {

        private const val TAG = "PushService"
        const val NOTIFICATION_ID = 1001
    }
}
