/*
 * A subscription's id and topic, with an optional message payload.
 */
package com.belbetec.stomp.model

data class StompSubscriptionMessage(val id: String, val topic: String, val payload: String?)
