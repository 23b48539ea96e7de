package com.belbetec.playerapp.base.api.model.soccer.combo

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Response, containing odds of various flex stakes.
 *
 * @param odds parts of the flex stake that can be played with this odds.
 */
@JsonClass(generateAdapter = true)
data class SoccerComboFlexOptionResponse(
    val odds: List<Odd>
) {

    /**
     * Odd of the part of the flex stake.
     * @param odd odd of the part of the flex stake.
     * @param betsToWin number of bets you need to win for this odds.
     */
    @JsonClass(generateAdapter = true)
    data class Odd(
        val odd: BigDecimal,
        val betsToWin: Int
    )
}
