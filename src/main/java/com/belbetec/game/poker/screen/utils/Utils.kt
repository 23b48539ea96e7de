/*
 * Maps the poker view state to the shared bottom bar, deciding the play button's state and
 * formatting the draws, wager, total wager and prize, with a dash placeholder wherever a value is
 * missing.
 */
package com.belbetec.game.poker.screen.utils

import com.belbetec.base.util.orElse
import com.belbetec.base.util.orFalse
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.component.bottombar.BottomBarState
import com.belbetec.design.component.bottombar.BottomBarTurboMode
import com.belbetec.design.component.bottombar.GameState
import com.belbetec.design.component.bottombar.PlayButtonState
import com.belbetec.game.poker.screen.model.PokerScreenState
import com.belbetec.game.poker.screen.model.PokerViewState
import java.math.BigDecimal

/**
 * The button shows progress while a result is being fetched. It is active when ready or during
 * multiple plays. While a result is shown, the turbo mode decides its state.
 */
internal fun PokerViewState.toPlayButtonState(): PlayButtonState = when (screenState) {
    is PokerScreenState.GettingResult -> PlayButtonState.InProgress
    is PokerScreenState.ReadyToPlay -> PlayButtonState.Active
    is PokerScreenState.GettingResultError -> PlayButtonState.Error
    is PokerScreenState.ShowingResult -> {
        when (turboMode) {
            BottomBarTurboMode.TurboOn -> PlayButtonState.TurboModeOn
            BottomBarTurboMode.TurboOff -> PlayButtonState.TurboModeOff
            // In normal mode the button reactivates only once showPrize is true; a failed cast
            // yields null, which orFalse turns into false, leaving it disabled.
            BottomBarTurboMode.Normal -> if ((screenState as? PokerScreenState.ShowingResult)?.showPrize.orFalse()) {
                PlayButtonState.Active
            } else PlayButtonState.Disabled
        }
    }

    is PokerScreenState.MultiplePlays -> PlayButtonState.Active
}

internal fun PokerViewState.toBottomBarState(): BottomBarState {
    val draws = numberOfDrawsSelected?.toString().orElse("--")

    val wager = wagerSelected?.toMoneyFormat().orElse("--")

    // One draw is assumed when none is selected. A wager of 2 with 5 draws gives 10, and with no
    // draws gives 2. With no wager the result is dashes.
    val totalWager = wagerSelected?.multiply(numberOfDrawsSelected?.toBigDecimal() ?: BigDecimal.ONE)
        ?.toMoneyFormat().orElse("--")

    val prize = (screenState as? PokerScreenState.ShowingResult)?.currentTotalPrize.orElse("--")

    val currency = balance.currencyInfo.currency
    // Only the showing-result state carries draw progress; every other state collapses to
    // GameState.Other.
    val gameState = when (val sm = screenState) {
        is PokerScreenState.ShowingResult -> GameState.ShowingResult(sm.currentDraw, sm.totalDraws)
        else -> GameState.Other
    }
    return BottomBarState(
        numberOfDrawsSelected = draws,
        wagerSelected = wager,
        totalWager = totalWager,
        prize = prize,
        currency = currency,
        gameState = gameState,
    )
}
