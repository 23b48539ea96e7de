/*
 * Models one slots top-bet entry read from and written to JSON through Moshi-generated adapters.
 * The fields it shares with TopBetResponse are passed on to that constructor, and it adds the
 * creation time and an optional Spin with the bets per payline and a grid of result strings.
 */
package com.belbetec.common.topbet

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
class SlotsTopBetResponse(
    override val checkoutId: String?,
    override val player: TopBetResponse.PlayerShort,
    override val amount: BigDecimal,
    override val autoCashOut: BigDecimal?,
    override val multiplier: BigDecimal?,
    override val prize: BigDecimal,
    override val currency: String?,
    val created: Date?,
    val details: Spin?
) : TopBetResponse(checkoutId, player, amount, autoCashOut, multiplier, prize, currency) {
    @JsonClass(generateAdapter = true)
    data class Spin(
        val bets: List<Bet>,
        val result: List<List<String>>
    )

    /**
     * Outcome of one payline bet; prize and the winning details may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Bet(
        val payLineId: String,
        val amount: BigDecimal,
        val prize: BigDecimal?,
        val multiplier: Int,
        val winningCells: List<WinningCell>?,
        val winningCombination: String?
    )

    /**
     * One winning cell, given as a reel index and a row index.
     */
    @JsonClass(generateAdapter = true)
    data class WinningCell(
        val reelIndex: Int,
        val rowIndex: Int
    )
}
