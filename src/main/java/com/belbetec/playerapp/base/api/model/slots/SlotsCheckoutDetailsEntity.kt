/*
 * Describes one slots checkout: game type, currency, wager, optional prize, creation time, the
 * symbol list and every spin. Each spin pairs its bets with a nested list of strings as its
 * result. The four nested types carry Moshi's JsonClass annotation so Moshi adapters exist for
 * them, while the outer class has none.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.slots.SlotsGameType
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

data class SlotsCheckoutDetailsEntity(
        val id: Long,
        val symbolsImageUrl: String,
        val gameType: SlotsGameType,
        val currency: CurrencyViewCurrency,
        val wager: BigDecimal,
        val prize: BigDecimal?,
        val created: Date,
        val symbols: List<SlotSymbol>,
        val spins: List<Spin>
) {
    @JsonClass(generateAdapter = true)
    data class Spin(
            val bets: List<Bet>,
            val result: List<List<String>>
    )

    /**
     * A bet's prize and winning cells may both be null. Each winning cell is located by a reel
     * index and a row index.
     */
    @JsonClass(generateAdapter = true)
    data class Bet(
            val amount: BigDecimal,
            val prize: BigDecimal?,
            val winningCells: List<WinningCell>?
    )

    @JsonClass(generateAdapter = true)
    data class SlotSymbol(
            val name: String,
            val type: String
    )

    @JsonClass(generateAdapter = true)
    data class WinningCell(
            val reelIndex: Int,
            val rowIndex: Int
    )
}
