/*
 * Models the slots game configuration payload as Moshi codegen classes that parse JSON into
 * immutable data. The top-level response holds the grid size, symbols, paylines, wager options and
 * winning combinations. Paylines are made of reel and row cells, and winning combinations pair a
 * symbol and cell count with a multiplier.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.belbetec.common.config.WagerConfigurationResponse
import com.belbetec.common.config.DefaultWagerConfiguration
import com.belbetec.common.slots.SlotsGameType
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * When the JSON omits them, numberOfDraws defaults to 1, 2, 5 and 10. wagerConfigurations defaults
 * to one copy of DefaultWagerConfiguration whose minBet and only allowed wager are BigDecimal.ONE.
 */
@JsonClass(generateAdapter = true)
data class SlotsConfigurationResponse(
    val active: Boolean,
    val gameId: String,
    val name: String,
    val gameType: SlotsGameType,
    val numberOfDraws: List<Int> = listOf(1, 2, 5, 10),
    val numberOfReels: Int,
    val numberOfRowsDisplayed: Int,

    val symbols: List<Symbol>,
    val spinDurationMillis: Int?,

    val coverImageUrl: String?,
    val symbolsImageUrl: String?,

    val order: Int?,

    val payLines: List<PayLine>,
    val wagerConfigurations: List<WagerConfigurationResponse> = listOf(
        DefaultWagerConfiguration.copy(
            minBet = BigDecimal.ONE,
            wagersAllowed = listOf(BigDecimal.ONE)
        )
    ),
    val winningCombinations: List<WinningCombination> = listOf(),
    val backgroundSoundUrl: String? = null
) {
    @JsonClass(generateAdapter = true)
    data class PayLine(
        val cells: List<Cell>,
        val id: String
    ) {
        /**
         * Each cell addresses one grid position by reel index and row index.
         */
        @JsonClass(generateAdapter = true)
        data class Cell(
            val reelIndex: Int,
            val rowIndex: Int
        )
    }

    @JsonClass(generateAdapter = true)
    data class Symbol(
        val name: String,
        val type: String
    )

    @JsonClass(generateAdapter = true)
    data class WinningCombination(
        val matcher: String?,
        val details: Details,
        val multiplier: Int
    ) {
        /**
         * numberOfCells defaults to 1 only when the field is absent. Because it is nullable, it
         * can still arrive as null.
         */
        @JsonClass(generateAdapter = true)
        data class Details(
            val symbol: String,
            val numberOfCells: Int? = 1
        )
    }
}
