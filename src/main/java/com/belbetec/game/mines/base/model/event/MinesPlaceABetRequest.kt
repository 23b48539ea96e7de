package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Request to place a bet.
 *
 * @param amount bet amount
 * @param externalId external id
 */
@JsonClass(generateAdapter = true)
data class MinesPlaceABetRequest(
        val amount: BigDecimal,
        val externalId: String
)
