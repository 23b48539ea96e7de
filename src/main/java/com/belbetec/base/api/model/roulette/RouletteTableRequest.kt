/*
 * Request body: a uuid plus bets, each holding an integer amount, the chosen numbers and a bet
 * type.
 */
package com.belbetec.base.api.model.roulette

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouletteTableRequest(
  val bets: List<Bet>,
  val uuid: String
) {
  @JsonClass(generateAdapter = true)
  data class Bet(
    val amount: Int,
    val betNumbers: List<String>,
    val betType: RouletteBetType
  )
}
