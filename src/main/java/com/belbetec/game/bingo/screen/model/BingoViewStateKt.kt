/*
 * Builds the bottom bar's display strings from the bingo view state, formatting counts and
 * BigDecimal amounts and handing each to orElse with a "--" fallback.
 */
package com.belbetec.game.bingo.screen.model

import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.component.bottombar.BottomBarState

import java.math.BigDecimal

/**
 * With no wager chosen, the safe calls give null for both wager and total wager before orElse;
 * otherwise the total is the wager times the card count, e.g. 2 × 3 cards = 6.
 */
internal fun BingoViewState.toBottomBarState(): BottomBarState {
    return BottomBarState(
        numberOfDrawsSelected = selectedCards.size.toString().orElse("--"),
        wagerSelected = wagerSelected?.toMoneyFormat().orElse("--"),
        prize = selectedCards
            .flatMap {
                // All cards' combinations are flattened into one list and folded from zero, each
                // adding multiplier × wager, e.g. 2×5 plus 3×1 gives 13, and no cards gives 0.
                it.winningCombinations
            }.fold(
                BigDecimal.valueOf(0),
                { sum, winningCombination ->
                    sum.add(
                        winningCombination.multiplier.multiply(winningCombination.wager),
                    )
                },
            ).toMoneyFormat().orElse("--"),
        totalWager = wagerSelected?.multiply(BigDecimal(selectedCards.size))?.toMoneyFormat()
            .orElse("--"),
        currency = balance.currencyInfo.currency,
    )
}
