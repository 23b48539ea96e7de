package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonClass

/**
 * The part every mines STOMP event shares: its type, read first to choose the event's own adapter.
 */
@JsonClass(generateAdapter = true)
data class MinesBaseEvent(val type: String)
