/*
 * Models a votes-accepted event as a type string and a payload whose votes map string keys to
 * integer values.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonClass

/**
 * JSON:<br>
 * <code>
 * {"type":"...","payload":{"votes":{"14":1,"2":1}}}
 * </code>
 */
@JsonClass(generateAdapter = true)
data class MinesVotesAcceptedEvent(val type: String, val payload: Payload) {

  @JsonClass(generateAdapter = true)
  data class Payload(val votes: Map<String, Int>)
}
