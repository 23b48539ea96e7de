/*
 * Sends the chosen cell as the only field of a Moshi-serialized vote request.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MinesVoteRequest(val cell: String)
