/*
 * Models a votes-closed event as a type string and a payload holding a cell string and an integer
 * number.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonClass

/**
 * JSON:<br>
 * <code>type: ..., payload: { number: 1, cell: "15" }</code>
 */
@JsonClass(generateAdapter = true)
data class MinesVotesClosedEvent(val type: String, val payload: Payload) {

  @JsonClass(generateAdapter = true)
  data class Payload(val cell: String, val number: Int)
}
