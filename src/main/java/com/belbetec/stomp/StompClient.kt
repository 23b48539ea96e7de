/*
 * Declares the client contract: a factory that builds the single implementation with a heartbeat
 * interval in milliseconds, a stream of client states, a connected flag, and calls to connect,
 * subscribe, unsubscribe and send.
 */
package com.belbetec.stomp

import com.belbetec.stomp.model.StompSubscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface StompClient {
    companion object {
        private const val DEFAULT_HEARTBEAT = 10_000L

        /**
         * With no heartBeat given, 10_000 is used, so a newline frame goes out every ten seconds
         * while connected.
         */
        fun createClient(url: String, heartBeat: Long = DEFAULT_HEARTBEAT): StompClient {
            return StompClientImpl(url, heartBeat)
        }
    }

    val state: Flow<StompClientState>

    val isConnected: StateFlow<Boolean>

    fun connect(headersEvaluator: () -> Map<String, String>)

    fun disconnect()

    fun subscribe(subscription: StompSubscription)

    fun unsubscribe(subscription: StompSubscription)

    fun sendMessage(subscription: StompSubscription, message: String)

    fun unsubscribeAll()
}
