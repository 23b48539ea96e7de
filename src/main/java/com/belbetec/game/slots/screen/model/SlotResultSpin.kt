/*
 * Groups one spin's data: its wager, a nullable prize, pay lines of highlightable symbol bitmaps,
 * the raw symbol grid as nested string lists and the winning cells.
 */
package com.belbetec.game.slots.screen.model

import java.math.BigDecimal

data class SlotResultSpin(
    val spinIndex: Int,
    val wager: BigDecimal,
    val prize: BigDecimal?,
    val payLines: List<SlotResultLine>,
    val result: List<List<String>>,
    val winningCells: List<WinningCell>
) {

    /**
     * Locates one grid cell by its reel index and row index.
     */
    data class WinningCell(
        val reelIndex: Int,
        val rowIndex: Int
    )

    data class SlotResultLine(
        val symbols: List<PayLineSymbol>,
        val wager: BigDecimal,
        val prize: BigDecimal?
    )

    data class PayLineSymbol(
        val symbol: SlotSymbolBitmap,
        val highlighted: Boolean
    )
}
