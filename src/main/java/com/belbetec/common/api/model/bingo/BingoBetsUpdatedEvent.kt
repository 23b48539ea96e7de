/*
 * Carries a bingo update message: a type string plus a payload with a game id and a list of
 * BingoBet.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BingoBetsUpdatedEvent(
  public val type: String,
  public val payload: Payload,
) {
  @JsonClass(generateAdapter = true)
  public data class Payload(
    public val gameId: String,
    public val winningBets: List<BingoBet>,
  )
}
