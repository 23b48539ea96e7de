/*
 * Maps Keno screen state onto the shared bottom bar and back. Keno2ViewState becomes a
 * PlayButtonState and a BottomBarState for rendering, and bottom bar taps become Keno2Action
 * values for the view model. It also reads multipliers from a nested table and classifies a number
 * against an accepted draw.
 */
package com.belbetec.game.keno2

import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toOptionalMoneyFormat
import com.belbetec.design.component.bottombar.BottomBarAction
import com.belbetec.design.component.bottombar.BottomBarState
import com.belbetec.design.component.bottombar.BottomBarTurboMode
import com.belbetec.design.component.bottombar.GameState
import com.belbetec.design.component.bottombar.PlayButtonState
import com.belbetec.game.keno2.screen.DrawResult
import com.belbetec.game.keno2.screen.Keno2Action
import com.belbetec.game.keno2.screen.KenoButtonState
import com.belbetec.game.keno2.screen.KenoGameState
import com.belbetec.game.keno2.screen.model.Keno2ViewState
import java.math.BigDecimal

/**
 * Reads only the diagonal entry: for number 3 it returns this[3][3]. A missing outer or inner key
 * falls through orZero to zero.
 */
internal fun Map<Int, Map<Int, BigDecimal>>.getMultiplier(number: Int) =
    get(number)?.get(number).orZero()

internal fun Keno2ViewState.toPlayButtonState() = when (gameState) {
    KenoGameState.Loading -> PlayButtonState.InProgress
    is KenoGameState.PickingNumbers -> {
        // Play stays blocked until at least one number is selected.
        if (numbersStates.any { it.isSelected })
            PlayButtonState.Active
        else
            PlayButtonState.BlockedPlay
    }
    is KenoGameState.ShowingDrawResult -> when (turboMode) {
        BottomBarTurboMode.TurboOn -> PlayButtonState.TurboModeOn
        BottomBarTurboMode.TurboOff -> PlayButtonState.TurboModeOff
        BottomBarTurboMode.Normal -> PlayButtonState.Disabled
    }
}

internal fun Keno2ViewState.toBottomBarState(): BottomBarState {
    // The prize comes from the current draw while a result is shown, or from the previous results
    // kept while picking. It is null during Loading.
    val result = (gameState as? KenoGameState.ShowingDrawResult ?: (gameState as? KenoGameState.PickingNumbers)?.prevResults)
    // totalWager is the wager times the draw count, with the count defaulting to 1. A wager of
    // 2.50 over 4 draws gives 10.00, and a null wager stays null.
    return BottomBarState(
        numberOfDrawsSelected = orElse(numberOfDrawsSelected?.toString(), "--"),
        wagerSelected = wagerSelected.toOptionalMoneyFormat(),
        totalWager = wagerSelected?.multiply((numberOfDrawsSelected ?: 1).toBigDecimal()).toOptionalMoneyFormat(),
        prize = result?.totalPrize.toOptionalMoneyFormat(),
        currency = balance.currencyInfo.currency,
        gameState = if (gameState is KenoGameState.ShowingDrawResult) {
            // Passes drawNumber minus one, so draw 1 of 5 becomes ShowingResult(0, 5).
            GameState.ShowingResult(
                (gameState as KenoGameState.ShowingDrawResult).drawNumber - 1,
                (gameState as KenoGameState.ShowingDrawResult).numberOfDraws
            )
        } else {
            GameState.Other
        },
    )
}

/**
 * A one-to-one mapping. The when is exhaustive, so adding a BottomBarAction forces a branch here.
 */
internal fun BottomBarAction.toKenoAction(): Keno2Action = when (this) {
    BottomBarAction.DecreaseNumberOfGames -> Keno2Action.DecreaseNumberOfGames
    BottomBarAction.IncreaseNumberOfGames -> Keno2Action.IncreaseNumberOfGames
    BottomBarAction.DecreaseWager -> Keno2Action.DecreaseWager
    BottomBarAction.IncreaseWager -> Keno2Action.IncreaseWager
    BottomBarAction.Play -> Keno2Action.Play
    BottomBarAction.TurnOffTurboMode -> Keno2Action.TurnOffTurboMode
    BottomBarAction.TurnOnTurboMode -> Keno2Action.TurnOnTurboMode
}

/**
 * The order of checks sets priority. A matched number shows Win even though it is also drawn and
 * bet, and a number that is drawn and bet but not in matched shows Draw.
 */
private fun DrawResult.Accepted.getButtonState(number: Int) = when {
    number in matched -> KenoButtonState.Win
    number in draw -> KenoButtonState.Draw
    number in bet -> KenoButtonState.Checked
    else -> KenoButtonState.Unchecked
}
