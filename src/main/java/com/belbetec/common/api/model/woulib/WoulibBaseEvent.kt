package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonClass

/**
 * The part every STOMP event shares: its type, read first to choose the event's own adapter.
 */
@JsonClass(generateAdapter = true)
data class WoulibBaseEvent(val type: String)
