/*
 * Pairs a subscription id with its topic.
 */
package com.belbetec.stomp.model

data class StompSubscription(val id: String, val topic: String)
