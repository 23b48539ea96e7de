/*
 * Holds one winning combination type with its multiplier, count, wager and display color, and
 * derives its prize and name resource from them.
 */
package com.belbetec.game.bingo.screen.model

import androidx.compose.ui.graphics.Color

import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import com.belbetec.game.bingo.screen.manager.getName

import java.math.BigDecimal

data class WinningCombination(
    val type: BingoWinningCombinationType,
    val multiplier: BigDecimal,
    val count: Int = 0,
    val wager: BigDecimal = BigDecimal.ZERO,
    val color: Color,
) {
    /**
     * Computed once at construction, so a copy with a new wager recomputes it; with the default
     * zero wager the prize is zero, e.g. wager 2, multiplier 5 gives 10.
     */
    val prize = wager.multiply(multiplier)
    val combinationNameRes = type.getName()
}
