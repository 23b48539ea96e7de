/*
 * Models a single top bet as Moshi reads it from JSON. It holds the player, the staked and prize
 * amounts, the currency, the creation time, and details listing each symbol bet and the winning
 * symbol.
 */
package com.belbetec.playerapp.base.api.model.grandou

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

/**
 * Only checkoutId, prize and multiplier may be null or absent in JSON; the adapter throws when any
 * other property is null or missing.
 */
@JsonClass(generateAdapter = true)
data class GrandouTopBetResponse(
    val checkoutId: Int?,
    val player: GrandouPlayer,
    val amount: BigDecimal,
    val prize: BigDecimal?,
    val multiplier: BigDecimal?,
    val currency: String,
    val details: Details,
    val created: Date,
) {

    @JsonClass(generateAdapter = true)
    data class GrandouPlayer(
        val userId: Long,
        val tenantId: String,
        val phone: String,
        val role: String?,
        val avatarUrl: String?,
        val nickname: String?,
    )


    @JsonClass(generateAdapter = true)
    data class Bet(
        val id: Long,
        val symbol: String,
        val amount: BigDecimal,
        val prize: BigDecimal?,
    )

    /**
     * Details is a plain class, not a data class, so it has identity equality and no copy or
     * component functions.
     */
    @JsonClass(generateAdapter = true)
    class Details(
        val bets: List<Bet>,
        val winningSymbolIndex: Int,
        val winningSymbol: String,
    )

}
