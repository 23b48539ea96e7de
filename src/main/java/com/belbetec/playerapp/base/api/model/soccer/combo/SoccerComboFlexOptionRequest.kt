package com.belbetec.playerapp.base.api.model.soccer.combo

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Request body for the choice of soccer Flex bet.
 *
 * @param bets combination of bets (odds) to be included in the request.
 */
@JsonClass(generateAdapter = true)
data class SoccerComboFlexOptionRequest(
    val bets: List<Bet>,
) {

    /**
     * Bet, which is characterized by its [odd] and [oddId].
     */
    @JsonClass(generateAdapter = true)
    data class Bet(
        val odd: BigDecimal,
        val oddId: Long,
    )
}
