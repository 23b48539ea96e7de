/*
 * Lists what the state flow carries: connection made, disconnected with whether retries ran out, a
 * socket failure, or a matched subscription message.
 */
package com.belbetec.stomp

import com.belbetec.stomp.model.StompSubscriptionMessage

sealed class StompClientState {
    data object Connected : StompClientState() {
        override fun toString(): String {
            return "Connected"
        }
    }

    data class Disconnected(val failedReconnecting: Boolean) : StompClientState()

    data class Error(val e: Throwable) : StompClientState()

    data class Message(val message: StompSubscriptionMessage) : StompClientState()
}
