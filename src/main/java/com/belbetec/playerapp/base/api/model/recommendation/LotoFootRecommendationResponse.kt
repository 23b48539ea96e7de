/*
 * Moshi-decoded response holding a list of bets. Each bet pairs a sport event and its odd details
 * with an amount and a lottery booster. The booster points to a lottery draw, and each of the
 * draw's games carries settings with three BigDecimal prize multipliers. The nested types
 * implement java.io.Serializable, but the outer wrapper does not.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.GameType
import com.belbetec.common.config.LotteryResponse
import com.belbetec.playerapp.base.api.model.soccer.SportCheckoutEventResponse
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class LotoFootRecommendationResponse(
  val bets: List<Bet>
) {
  @JsonClass(generateAdapter = true)
  data class LotteryDraw(
    val id: Long,
    val lottery: LotteryResponse,
    val drawDate: DrawDateTimeResponse,
    val winningNumber: String?,
    val games: List<Game>
  ) : Serializable

  @JsonClass(generateAdapter = true)
  data class Game(val gameSettings: GameSettings) : Serializable

  @JsonClass(generateAdapter = true)
  data class GameSettings(
    val game: GameType,
    val firstPrizeMultiplier: BigDecimal,
    val secondPrizeMultiplier: BigDecimal,
    val thirdPrizeMultiplier: BigDecimal
  ) : Serializable

  @JsonClass(generateAdapter = true)
  data class LotteryBooster(val draw: LotteryDraw, val number: String) : Serializable

  @JsonClass(generateAdapter = true)
  data class Bet(
    val amount: BigDecimal,
    val event: SportCheckoutEventResponse,
    val lotteryBooster: LotteryBooster,
    val oddDetails: SportOddResponse
  ) : Serializable
}
