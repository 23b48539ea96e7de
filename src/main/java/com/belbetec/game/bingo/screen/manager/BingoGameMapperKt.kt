/*
 * Converts winning patterns from bet models and from accepted-bet events into WinningCombination
 * values for the screen. It also gives each combination type a theme colour and a string resource
 * id, and toWinningCombination takes its colour from getColor.
 */
package com.belbetec.game.bingo.screen.manager

import androidx.compose.ui.graphics.Color
import com.belbetec.common.api.model.bingo.BingoBet
import com.belbetec.common.api.model.bingo.BingoBetAcceptedEvent
import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import com.belbetec.game.bingo.R
import com.belbetec.game.bingo.screen.mainBingoTheme
import com.belbetec.game.bingo.screen.model.WinningCombination
import java.math.BigDecimal

/**
 * The wager defaults to zero when the caller has no stake to attach.
 */
fun BingoBet.WinningPattern.toWinningCombination(wager: BigDecimal = BigDecimal.ZERO) =
    WinningCombination(
        type = type,
        multiplier = multiplier,
        wager = wager,
        color = type.getColor()
    )

fun BingoBetAcceptedEvent.WinningPattern.toWinningCombination() =
    WinningCombination(
        type = type,
        multiplier = multiplier,
        color = type.getColor()
    )

/**
 * The when has no else branch and must stay exhaustive. Adding a new BingoWinningCombinationType
 * therefore fails to compile until it gets a colour here and a name in getName.
 */
fun BingoWinningCombinationType.getColor(): Color =
    when (this) {
        BingoWinningCombinationType.SQUARE -> mainBingoTheme.blue
        BingoWinningCombinationType.LINE -> mainBingoTheme.purple
        BingoWinningCombinationType.FOUR_CORNERS -> mainBingoTheme.orange
        BingoWinningCombinationType.THREE_BY_THREE -> mainBingoTheme.green
        BingoWinningCombinationType.BLACKOUT -> mainBingoTheme.yellow
    }

/**
 * Returns an Android string resource id, not text, so the caller must resolve it, for example with
 * a Context or stringResource.
 */
fun BingoWinningCombinationType.getName(): Int =
    when (this) {
        BingoWinningCombinationType.SQUARE -> R.string.square
        BingoWinningCombinationType.LINE -> R.string.line
        BingoWinningCombinationType.FOUR_CORNERS -> R.string.four_corners
        BingoWinningCombinationType.THREE_BY_THREE -> R.string.three_by_three
        BingoWinningCombinationType.BLACKOUT -> R.string.blackout
    }
