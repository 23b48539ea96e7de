package app.service.notifications

import android.content.Context
import android.util.Log
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.service.user.ActivateUserWorker
import app.util.appVersion
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.errorMessage
import com.belbetec.common.api.parseResult
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.db.CodeMessage
import com.belbetec.playerapp.base.db.CustomMessage
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.common.api.model.PushNotificationEvent
import com.belbetec.common.api.model.PushNotificationType
import com.belbetec.playerapp.base.db.getMessage
import com.belbetec.playerapp.base.db.getSound
import com.belbetec.playerapp.base.db.getTitle
import com.belbetec.common.device.DeviceIdManager
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.session.isValid
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.getKoinScope

/**
 * Handles data-only push messages for a signed-in player: each message is turned into a stored
 * PushNotificationEvent and a shown notification, or it triggers a balance reload, a config reload
 * or OTP activation. Refreshed tokens are stored and uploaded. The class is its own
 * CoroutineScope, so background reloads and uploads are tied to the service's lifetime.
 */
class PushService : FirebaseMessagingService(), CoroutineScope {

    companion object {
        private const val TAG = "PushService"
        const val NOTIFICATION_ID = 1001
    }

    /**
     * Parent of every coroutine started with launch in this class. Nothing else holds it, so
     * cancelling it in onDestroy reaches all of them.
     */
    private val parentJob = Job()

    /**
     * Reloads and network calls run here, so everything goes on IO. parentJob lets onDestroy
     * cancel all of it at once.
     */
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    /**
     * Each dependency is fetched from the Koin scope on first use. SYNCHRONIZED makes sure the
     * messaging thread and IO coroutines that touch a field first share one instance.
     */
    internal val database: PlayerDataBase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoinScope().get<PlayerDataBase>()
    }
    private val configDataSource: GameConfigDataSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoinScope().get<GameConfigDataSource>()
    }
    private val balanceDataSource: BalancesDataSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoinScope().get<BalancesDataSource>()
    }
    private val api: ApiRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoinScope().get<ApiRepository>()
    }
    private val sessionManager: SessionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoinScope().get<SessionManager>()
    }
    private val deviceIdManager: DeviceIdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoinScope().get<DeviceIdManager>()
    }
    private val workerManager: WorkManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoinScope().get<WorkManager>()
    }
    private val moshi: Moshi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoinScope().get<Moshi>()
    }

    /**
     * Both adapters are built when the service object is constructed, so moshi is resolved at that
     * point. They are then reused for every message.
     */
    private val moshiCodeMessageAdapter: JsonAdapter<CodeMessage> =
        moshi.adapter(CodeMessage::class.java)

    private val moshiCustomMessageAdapter: JsonAdapter<CustomMessage> =
        moshi.adapter(CustomMessage::class.java)

    /**
     * The new base context is wrapped by LocaleHelper, so the string lookups done by getTitle and
     * getMessage with this as context use the app's chosen locale. A null base is passed through
     * unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) {
            super.attachBaseContext(newBase)
        } else {
            super.attachBaseContext(LocaleHelper.onAttach(newBase))
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Without a profile in the current session, the message is dropped before its payload is
        // read.
        sessionManager.session.profile ?: return
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            val stringType = remoteMessage.data["notificationType"]
            val stringMessage = remoteMessage.data["message"]
            // A payload needs both the notificationType and message keys. If either is missing,
            // nothing happens.
            if (stringType != null && stringMessage != null) {
                // valueOf throws for an unknown name, and runCatching turns that into CUSTOM. For
                // example, a type string the app doesn't know is handled as CUSTOM rather than
                // crashing the callback.
                val type = runCatching { PushNotificationType.valueOf(stringType) }.getOrDefault(PushNotificationType.CUSTOM)
                when (type.category) {
                    PushNotificationType.PushNotificationCategory.USER -> {
                        // A payload that decodes to JSON null ends handling silently.
                        val codeMessage = moshiCodeMessageAdapter.fromJson(stringMessage) ?: return
                        // An OTP push is neither stored nor shown. It starts activation only while
                        // the session has no otpAuthToken, so an OTP arriving after one is held is
                        // ignored. A missing params or otp also does nothing.
                        if (type == PushNotificationType.OTP) {
                            codeMessage.params?.otp?.let {
                                if (sessionManager.session.otpAuthToken == null) {
                                    verifyOTP(it)
                                }
                            }
                        } else {
                            val msg = PushNotificationEvent(
                                timestamp = System.currentTimeMillis(),
                                title = codeMessage.getTitle(this),
                                message = codeMessage.getMessage(type, this),
                                notificationType = type
                            ).apply {
                                sound = codeMessage.getSound()
                            }
                            // runBlocking holds the messaging callback until the row is saved and
                            // the notification posted, so this work finishes before
                            // onMessageReceived returns.
                            runBlocking(Dispatchers.IO) {
                                val ids =
                                    database.notificationsDAO().savePushNotification(msg)
                                // The first saved row id doubles as the notification id. An empty
                                // id list or a non-positive first id means nothing is shown.
                                if (ids.isNotEmpty() && ids.first() > 0) {
                                    showNotification(
                                        this@PushService,
                                        ids.first(),
                                        msg
                                    )
                                }
                            }
                        }
                    }
                    // DRAW_START only reloads config. DRAW_END reloads config and also stores and
                    // shows a notification. PREV_YEAR_DRAW_RESULT only stores and shows. Any other
                    // DRAW type is ignored.
                    PushNotificationType.PushNotificationCategory.DRAW -> {
                        if (type in arrayOf(PushNotificationType.DRAW_END, PushNotificationType.DRAW_START)) {
                            reloadGameConfig()
                        }
                        if (type in arrayOf(PushNotificationType.DRAW_END, PushNotificationType.PREV_YEAR_DRAW_RESULT)) {
                            val codeMessage =
                                moshiCodeMessageAdapter.fromJson(stringMessage) ?: return
                            val msg = PushNotificationEvent(
                                timestamp = System.currentTimeMillis(),
                                title = codeMessage.getTitle(this),
                                message = codeMessage.getMessage(type, this),
                                notificationType = type
                            ).apply {
                                sound = codeMessage.getSound()
                            }
                            runBlocking(Dispatchers.IO) {
                                // Only DRAW_END and PREV_YEAR_DRAW_RESULT get this far, and both
                                // satisfy the second or third test. So every message parsed in
                                // this branch is saved.
                                if (msg.category == PushNotificationType.PushNotificationCategory.PAYMENT ||
                                    msg.notificationType == PushNotificationType.PREV_YEAR_DRAW_RESULT || msg.notificationType == PushNotificationType.DRAW_END) {
                                    val ids =
                                        database.notificationsDAO().savePushNotification(msg)
                                    if (ids.isNotEmpty() && ids.first() > 0) {
                                        showNotification(
                                            this@PushService,
                                            ids.first(),
                                            msg
                                        )
                                    }
                                }
                            }
                        }
                    }
                    PushNotificationType.PushNotificationCategory.PAYMENT -> {
                        // The balance reload is launched before the payload is parsed, so it runs
                        // even when the message decodes to null and handling stops.
                        reloadBalance()
                        val codeMessage =
                            moshiCodeMessageAdapter.fromJson(stringMessage) ?: return
                        val msg = PushNotificationEvent(
                            timestamp = System.currentTimeMillis(),
                            title = codeMessage.getTitle(this),
                            message = codeMessage.getMessage(type, this),
                            notificationType = type
                        ).apply {
                            sound = codeMessage.getSound()
                        }
                        runBlocking(Dispatchers.IO) {
                            // The event is saved and shown only when its own category reports
                            // PAYMENT.
                            if (msg.category == PushNotificationType.PushNotificationCategory.PAYMENT) {
                                val ids =
                                    database.notificationsDAO().savePushNotification(msg)
                                if (ids.isNotEmpty() && ids.first() > 0) {
                                    showNotification(
                                        this@PushService,
                                        ids.first(),
                                        msg
                                    )
                                }
                            }
                        }
                    }
                    PushNotificationType.PushNotificationCategory.OTHER -> {
                        // In this category only CUSTOM is handled, and it uses the custom-message
                        // adapter instead of the code-message one.
                        if (type == PushNotificationType.CUSTOM) {
                            val customMessage =
                                moshiCustomMessageAdapter.fromJson(stringMessage) ?: return
                            // A message with both title and body null or blank is dropped. If only
                            // one is missing, it becomes an empty string in the event. No sound is
                            // set for custom messages.
                            if (customMessage.body.isNullOrBlank() && customMessage.title.isNullOrBlank()) return
                            val msg = PushNotificationEvent(
                                timestamp = System.currentTimeMillis(),
                                title = customMessage.title ?: "",
                                message = customMessage.body ?: "",
                                notificationType = type
                            )
                            runBlocking(Dispatchers.IO) {
                                val ids =
                                    database.notificationsDAO().savePushNotification(msg)
                                if (ids.isNotEmpty() && ids.first() > 0) {
                                    showNotification(
                                        this@PushService,
                                        ids.first(),
                                        msg
                                    )
                                }
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * This runs on IO without blocking the caller. The balance reloads only if restoreSession
     * reports success.
     */
    private fun reloadBalance() {
        launch {
            if (sessionManager.restoreSession()) {
                balanceDataSource.reload()
            }
        }
    }

    /**
     * The config load is fire-and-forget. A failure there does not affect the notification
     * handling that called it.
     */
    private fun reloadGameConfig() {
        launch {
            configDataSource.loadBannersAndConfigAsync()
        }
    }

    override fun onDestroy() {
        // Cancelling here stops reloads or uploads still in flight; notification saves finish
        // before onMessageReceived returns.
        parentJob.cancel()
        super.onDestroy()
    }

    /**
     * restoreSession runs first, so the isValid check below sees the session's current state.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        sessionManager.restoreSession()
        // If the token equals the stored device id, it was already handled, so it is neither
        // stored again nor uploaded.
        if (deviceIdManager.getDeviceId() == newToken) return
        Log.d(TAG, "New Token: $newToken")
        // The new token is stored locally even when the session is invalid, so the upload step
        // below can be skipped without losing it.
        deviceIdManager.updateDeviceId(newToken)

        if (!sessionManager.session.isValid()) return

        // The upload runs in the service scope, so onDestroy cancels it if it is still in flight.
        // parseResult only logs one of its three outcomes and never retries.
        launch {
            parseResult(
                api.updatePushToken(newToken, appVersion()),
                { Log.d("PUSH", "Token sent successfully") },
                { Log.d("PUSH", "Token sent") },
                { Log.d("PUSH", "Token sending failed: ${it.errorMessage()}") })
        }
    }

    private fun verifyOTP(otp: String) {
        val tag = "ACTIVATE_USER_SERVICE"
        // Cancelling earlier work with the same tag first means only the latest OTP's activation
        // stays pending.
        workerManager.cancelAllWorkByTag(tag)
        val work = OneTimeWorkRequest.Builder(ActivateUserWorker::class.java)
            .addTag(tag)
            .setInputData(Data.Builder().putString("arg_otp", otp).build())
            .build()
        workerManager.enqueue(work)
    }
}
