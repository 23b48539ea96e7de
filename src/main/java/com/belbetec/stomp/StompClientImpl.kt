/*
 * Runs a STOMP session over an OkHttp WebSocket: connect opens the socket with a listener whose
 * callbacks update isConnected, replay subscriptions and push Connected, Disconnected, Error and
 * Message values into one shared flow. The subscriptions set is the shared state: subscribe
 * records entries in it, each CONNECTED frame resends all of them, and incoming MESSAGE frames are
 * matched against it. Heartbeats and delayed reconnects are posted on a main-looper Handler.
 * Failures and non-normal closes count retryCount down until Disconnected(true) is emitted, and
 * disconnect sets stopped and clears the handler so no posted reconnect runs later.
 */
package com.belbetec.stomp

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.belbetec.stomp.model.StompMessage
import com.belbetec.stomp.model.StompMessage.Command.MESSAGE
import com.belbetec.stomp.model.StompMessage.Command.SEND
import com.belbetec.stomp.model.StompMessage.Command.SUBSCRIBE
import com.belbetec.stomp.model.StompMessage.Command.UNSUBSCRIBE
import com.belbetec.stomp.model.StompSubscription
import com.belbetec.stomp.model.StompSubscriptionMessage
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

internal class StompClientImpl constructor(
    private val url: String,
    private val heartBeat: Long,
) : StompClient {

    private var client: OkHttpClient? = OkHttpClient()

    /**
     * replay = 1 hands the latest state to each new collector; the extra buffer of 100 lets
     * tryEmit from callbacks succeed while collectors lag, and once it is full tryEmit returns
     * false instead of suspending.
     */
    private val _state = MutableSharedFlow<StompClientState?>(
        replay = 1,
        extraBufferCapacity = 100,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    /**
     * Collectors never see the null that the flow's type allows.
     */
    override val state = _state.filterNotNull()

    override val isConnected = MutableStateFlow(false)

    /**
     * Copy-on-write, so the replay loop in onConnected and the lookup for incoming messages
     * iterate over a snapshot while other calls add or remove entries.
     */
    private val subscriptions = CopyOnWriteArraySet<StompSubscription>()

    private var webSocket: WebSocket? = null

    /**
     * Remaining reconnect attempts: reset to RETRY_COUNT on each CONNECTED and lowered by each
     * failure or non-normal close.
     */
    private var retryCount: Int = RETRY_COUNT

    /**
     * Volatile because the socket's callback threads read it while disconnect writes it from the
     * caller's thread.
     */
    @Volatile
    private var stopped = false

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Schedules one beat heartBeat ms later; the runnable then re-posts itself for as long as
     * isConnected stays true.
     */
    fun startHeartBeating() {
        handler.postDelayed(heartBeatRunnable, heartBeat)
    }

    fun stopHeartBeating() {
        handler.removeCallbacks(heartBeatRunnable)
    }

    /**
     * Used by posted retries, so a RuntimeException from connect, such as one for empty headers,
     * becomes Disconnected(true) and does not escape on the main thread.
     */
    private fun reconnect(headersEvaluator: () -> Map<String, String>) {
        try {
            connect(headersEvaluator)
        } catch (e: RuntimeException) {
            Log.d(TAG, "RECONNECT FAILED ($e)")
            _state.tryEmit(StompClientState.Disconnected(true))
        }
    }

    /**
     * Ends the chain once the connection is lost; otherwise sends a bare CRLF as a heartbeat frame
     * and schedules the next one.
     */
    private val heartBeatRunnable = Runnable {
        if (isConnected.value.not()) {
            return@Runnable
        }
        webSocket?.send("\r\n")
        startHeartBeating()
    }

    override fun connect(headersEvaluator: () -> Map<String, String>) {
        // The evaluator is called again on every reconnect, so headers can change between
        // attempts; an empty map throws before any socket work.
        val headers = headersEvaluator()
        if (headers.isEmpty()) {
            throw RuntimeException("Headers is empty.")
        }
        // A negative counter is reset to zero, and this call returns without opening a socket.
        if (retryCount < 0) {
            retryCount = 0
            return
        }

        // Cleared so that this new socket's callbacks may schedule retries again.
        stopped = false
        isConnected.value = false
        val request = Request.Builder()
            .url(url)
            .build()

        // Once disconnect has dropped the client, a new one is built with a 10-second WebSocket
        // ping interval.
        if (client == null) {
            client = OkHttpClient.Builder()
                .pingInterval(10, TimeUnit.SECONDS)
                .build()
        }

        // Any previous socket is closed before its replacement is stored.
        webSocket?.close(EXIT_CODE, null)
        webSocket = client?.newWebSocket(
            request,
            StompWebSocketListener(headers).apply {
                // isConnected is set before the replay loop because subscribe only sends a frame
                // while it is true; Connected is emitted and heartbeats start only after all
                // subscriptions have been resent.
                onConnected = {
                    Log.d(TAG, "CONNECTED")
                    retryCount = RETRY_COUNT
                    isConnected.value = true

                    for (subscription in subscriptions) {
                        subscribe(subscription)
                    }

                    _state.tryEmit(StompClientState.Connected)

                    startHeartBeating()
                }
                // A close carrying EXIT_CODE counts as normal and emits Disconnected(false)
                // without touching the counter. Any other code lowers it: starting from 10 with no
                // CONNECTED in between, the first nine closes post a reconnect one second later
                // unless stopped, and the tenth brings the counter to 0 and emits
                // Disconnected(true).
                onDisconnected = { code, reason ->
                    Log.d(TAG, "DISCONNECTED ($code, $reason)")
                    stopHeartBeating()
                    isConnected.value = false
                    when {
                        code == EXIT_CODE -> {
                            _state.tryEmit(StompClientState.Disconnected(false))
                        }
                        --retryCount <= 0 -> {
                            retryCount = 0
                            _state.tryEmit(StompClientState.Disconnected(true))
                        }
                        else -> {
                            if (!stopped) {
                                handler.postDelayed({ reconnect(headersEvaluator) }, RETRY_TIMEOUT)
                            }
                        }
                    }
                }
                // Uses the same countdown as a close but has no normal-exit case; each scheduled
                // retry also emits Error with the cause.
                onFailure = { e, response ->
                    Log.d(TAG, "FAILURE ($e, $response)")
                    stopHeartBeating()
                    isConnected.value = false
                    when {
                        --retryCount <= 0 -> {
                            retryCount = 0
                            _state.tryEmit(StompClientState.Disconnected(true))
                        }
                        else -> {
                            if (!stopped) {
                                handler.postDelayed({ reconnect(headersEvaluator) }, RETRY_TIMEOUT)
                                _state.tryEmit(StompClientState.Error(e))
                            }
                        }
                    }
                }
                // A MESSAGE is forwarded only when a stored subscription matches both its
                // subscription and destination headers, so frames for unknown or removed
                // subscriptions are dropped.
                onSubscriptionMessageReceived = { message ->
                    val id = message.headers.firstOrNull { (h, _) -> h == "subscription" }?.second
                    val topic = message.headers.firstOrNull { (h, _) -> h == "destination" }?.second
                    if (id != null && topic != null && message.command == MESSAGE) {
                        subscriptions.find { it.id == id && it.topic == topic }?.also {
                            _state.tryEmit(
                                StompClientState.Message(
                                    StompSubscriptionMessage(
                                        id = id,
                                        topic = topic,
                                        payload = message.payload
                                    )
                                )
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * The id and destination headers set here are what onSubscriptionMessageReceived later matches
     * incoming frames against.
     */
    override fun subscribe(subscription: StompSubscription) {
        val message = StompMessage.makeMessage(
            StompMessage(
                command = SUBSCRIBE,
                headers = listOf("id" to subscription.id, "destination" to subscription.topic),
                payload = null
            )
        )
        // Recorded before the frame goes out, so a MESSAGE the server answers with at once finds
        // it. While disconnected, the frame goes out on the next CONNECTED.
        subscriptions.add(subscription)
        if (isConnected.value) {
            webSocket?.send(message)
        }
    }

    override fun unsubscribe(subscription: StompSubscription) {
        val message = StompMessage.makeMessage(
            StompMessage(
                command = UNSUBSCRIBE,
                headers = listOf("id" to subscription.id, "destination" to subscription.topic),
                payload = null
            )
        )
        // Sent whenever a socket exists, connected or not; removal from the set follows, so the
        // subscription is not replayed on reconnect and its messages are dropped.
        webSocket?.send(message)
        subscriptions.remove(subscription)
    }

    override fun sendMessage(subscription: StompSubscription, message: String) {
        val stompMessage = StompMessage.makeMessage(
            StompMessage(
                command = SEND,
                headers = listOf("id" to subscription.id, "destination" to subscription.topic),
                payload = message
            )
        )
        // While disconnected the SEND frame is discarded, not queued.
        if (isConnected.value) {
            webSocket?.send(stompMessage)
        }
    }

    override fun unsubscribeAll() {
        try {
            // Iterates over a copy because unsubscribe removes entries from the set being walked.
            val copy = subscriptions.toSet()
            for (subscription in copy) {
                unsubscribe(subscription)
            }
        } catch (e: NoSuchFieldException) {
            // skip
        }
        subscriptions.clear()
    }

    override fun disconnect() {
        // stopped is set first and posted reconnects are removed so that none runs afterwards.
        // The rest does nothing when not connected.
        stopped = true
        handler.removeCallbacksAndMessages(null)
        if (isConnected.value) {
            isConnected.value = false
            webSocket?.close(EXIT_CODE, null)
            webSocket = null
            // Shutting down the dispatcher and dropping the client makes the next connect build a
            // new OkHttpClient.
            client?.dispatcher?.executorService?.shutdown()
            client = null
            // Cleared only on this connected path, so the next connect has nothing to replay.
            subscriptions.clear()
        }
    }

    companion object {
        private const val TAG = "StompClient"
        /**
         * RETRY_TIMEOUT is the delay in ms before each reconnect attempt.
         */
        private const val RETRY_TIMEOUT = 1_000L
        private const val RETRY_COUNT = 10
        private const val EXIT_CODE = 1001
    }
}
