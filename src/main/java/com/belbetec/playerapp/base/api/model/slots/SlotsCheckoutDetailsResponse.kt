/*
 * Describes the JSON body of a slots checkout: an id, currency, game type, symbol image URL,
 * creation date, the spins played and the symbol list, with Moshi generating an adapter for each
 * nested class.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.belbetec.common.slots.SlotsGameType
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class SlotsCheckoutDetailsResponse(
    val id: Long,
    val currency: String,
    val gameType: SlotsGameType,
    val symbolsImageUrl: String,
    val spins: List<Spin>,
    val symbols: List<SlotSymbol>,
    val created: Date,
) {
    @JsonClass(generateAdapter = true)
    data class Spin(
        val bets: List<Bet>,
        val result: List<List<String>>,
    )

    /**
     * Only amount is required; prize, winningCells, multiplier and winningCombination may be
     * absent or null in the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class Bet(
        val amount: BigDecimal,
        val prize: BigDecimal?,
        val winningCells: List<WinningCell>?,
        val multiplier: BigDecimal?,
        val winningCombination: String?,
    )

    @JsonClass(generateAdapter = true)
    data class WinningCell(
        val reelIndex: Int,
        val rowIndex: Int,
    )

    @JsonClass(generateAdapter = true)
    data class SlotSymbol(
        val name: String,
        val type: String,
    )
}
