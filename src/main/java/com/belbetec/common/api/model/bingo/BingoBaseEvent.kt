package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonClass

/**
 * The part every STOMP event shares: its type, read first to choose the event's own adapter.
 */
@JsonClass(generateAdapter = true)
data class BingoBaseEvent(val type: String)
