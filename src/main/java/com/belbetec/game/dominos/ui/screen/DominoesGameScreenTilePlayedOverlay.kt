/*
 * Renders the result of a played tile inside a Box. When an event is present, it joins every
 * winning combination into one text line. Only if the user has winning bets does it show
 * GameResults at the bottom centre, with the prize, the currency and that text. With a null event
 * nothing is drawn.
 */
package com.belbetec.game.dominos.ui.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.game.dominos.model.TilePlayedGameEvent

/**
 * Animated content shown after a tile was played: lists the winning combinations with their
 * wager and odd, and shows the results when the user has winning bets.
 */
internal class DominoesGameScreenTilePlayedOverlay(
    private val tilePlayedGameEvent: TilePlayedGameEvent?,
    private val thisBox: BoxScope,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        tilePlayedGameEvent?.let { event ->
            val thisBox = thisBox
            var combinationString = ""
            // Each entry adds the name, a space, the formatted wager, then x and the formatted odd
            // with a trailing space, giving "<name> <wager>x<odd> " per combination with no other
            // separator.
            event.winningCombinations.forEach { winningCombination ->
                val combinationName = stringResource(winningCombination.combinationResource)
                val wager = winningCombination.wager.toMoneyFormat()
                val odd = winningCombination.odd.toMultiplierFormat()
                combinationString += "$combinationName $wager" + "x$odd "
            }
            if (event.userWinBets.isNotEmpty()) {
                // Modifier.align is a BoxScope member, so it is reached through with(thisBox).
                GameResults(
                    with(thisBox) { Modifier.align(Alignment.BottomCenter) },
                    event.prize,
                    event.currency,
                    combinationString
                )
            }
        }
    }
}
