/*
 * Models the checkout request body as a list of checkouts, each holding bets. A bet carries an
 * amount, a game, a uuid and per-draw solo bets whose three numbers may be null.
 */
package com.belbetec.playerapp.base.api.model.tirajmix

import com.belbetec.common.api.model.TirajMixGame
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TirajMixCheckoutRequest(
  val checkouts: List<Checkout>,
) {
  @JsonClass(generateAdapter = true)
  data class Checkout(
    val bets: List<Bet>,
  )

  @JsonClass(generateAdapter = true)
  data class Bet(
    val soloBets: List<SoloBet>,
    val amount: BigDecimal,
    val game: TirajMixGame,
    val uuid: String,
  )

  @JsonClass(generateAdapter = true)
  data class SoloBet(
    val drawId: Long,
    val firstNumber: String?,
    val secondNumber: String?,
    val thirdNumber: String?,
  )
}
