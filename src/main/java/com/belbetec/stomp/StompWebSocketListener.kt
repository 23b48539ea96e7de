/*
 * Bridges OkHttp WebSocket callbacks to STOMP: on open it sends a CONNECT frame carrying the given
 * headers, then parses each text frame and dispatches CONNECTED and MESSAGE to optional callbacks
 * set by the owner. Closing and failure are passed on the same way, while ERROR frames are only
 * logged and binary frames are ignored. The callbacks are plain nullable vars, so an event that
 * arrives before its callback is assigned is skipped.
 */
package com.belbetec.stomp

import android.util.Log
import com.belbetec.stomp.model.StompMessage
import com.belbetec.stomp.model.StompMessage.Command.CONNECT
import com.belbetec.stomp.model.StompMessage.Command.CONNECTED
import com.belbetec.stomp.model.StompMessage.Command.ERROR
import com.belbetec.stomp.model.StompMessage.Command.MESSAGE
import com.belbetec.stomp.model.StompMessage.Companion.makeMessage
import com.belbetec.stomp.model.StompMessage.Companion.toStompMessage
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class StompWebSocketListener constructor(private val headers: Map<String, String>) : WebSocketListener() {

    var onConnected: (() -> Unit)? = null

    var onDisconnected: ((Int, String) -> Unit)? = null

    var onSubscriptionMessageReceived: ((StompMessage) -> Unit)? = null

    var onFailure: ((Throwable, Response?) -> Unit)? = null

    override fun onOpen(webSocket: WebSocket, response: Response) {
        // CONNECT must be the first frame sent; the owner sends nothing else until CONNECTED
        // arrives.
        webSocket.send(
            makeMessage(
                StompMessage(
                    command = CONNECT,
                    headers = headers.toList(),
                    payload = null
                )
            )
        )
        Log.d(TAG, "onOpen")
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        // Every text frame is parsed; commands other than CONNECTED, MESSAGE and ERROR fall
        // through silently.
        val message = toStompMessage(text)
        when (message.command) {
            CONNECTED -> onConnected?.invoke()
            MESSAGE -> onSubscriptionMessageReceived?.invoke(message)
            ERROR -> Log.d(TAG, "onMessage: ERROR: $message")
            else -> {}
        }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // Answers the peer's close with CLOSE_STATUS to finish the close handshake, then reports
        // the peer's code and reason; onClosed only logs, so disconnect handling happens here.
        webSocket.close(CLOSE_STATUS, null)
        onDisconnected?.invoke(code, reason)
        Log.d(TAG, "onClosing")
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Log.d(TAG, "onClosed")
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // Failures go straight to the owner's callback, which decides whether to retry.
        onFailure?.invoke(t, response)
        Log.d(TAG, "onFailure")
    }

    companion object {
        private const val TAG = "StompWebSocket"
        private const val CLOSE_STATUS = 1001
    }
}
