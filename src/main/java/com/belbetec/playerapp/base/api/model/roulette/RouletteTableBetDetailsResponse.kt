/*
 * Holds one bet's prize, amount and RouletteBetType as read by Moshi; only numbers may be null or
 * absent.
 */
package com.belbetec.playerapp.base.api.model.roulette

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RouletteTableBetDetailsResponse(
        val prize: BigDecimal,
        val amount: BigDecimal,
        val betType: RouletteBetType,
        val numbers: Set<String>?
)
