/*
 * Phases of a keno screen: Loading while the configuration or a bet is pending, PickingNumbers,
 * which may keep the last shown draw, and ShowingDrawResult for a draw on screen.
 */
package com.belbetec.game.keno2.screen

import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList

sealed class KenoGameState {
    data object Loading : KenoGameState()
    data class PickingNumbers(
        val prevResults: ShowingDrawResult? = null,
    ) : KenoGameState()

    /**
     * prize stays null while numbers are being revealed and is set once the draw completes.
     */
    data class ShowingDrawResult(
        val drawNumber: Int,
        val numberOfDraws: Int,
        val drawNumbers: ImmutableList<Int>,
        val matched: Set<Int>,
        val bet: List<Int>,
        val prize: BigDecimal?,
        val totalPrize: BigDecimal?,
        val wager: BigDecimal,
    ) : KenoGameState()
}
