/*
 * Translates the game's view state into the shared bottom-bar model and maps bottom-bar actions
 * back to game actions. The play button follows the game phase, and while a result is on screen it
 * offers the turbo toggle only when a run has set one.
 */
package com.belbetec.game.grandou.view.ui

import com.belbetec.base.util.isNullOrZero
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toOptionalMoneyFormat
import com.belbetec.design.component.bottombar.BottomBarAction
import com.belbetec.design.component.bottombar.BottomBarState
import com.belbetec.design.component.bottombar.BottomBarTurboMode
import com.belbetec.design.component.bottombar.GameState
import com.belbetec.design.component.bottombar.PlayButtonState
import com.belbetec.game.grandou.model.GrandouAction
import com.belbetec.game.grandou.model.GrandouGameState
import com.belbetec.game.grandou.model.GrandouViewState

fun GrandouViewState.toPlayButtonState(): PlayButtonState {
    return when (gameState) {
        GrandouGameState.Loading -> PlayButtonState.InProgress
        is GrandouGameState.PickingNumbers -> {
            // Play is enabled only when at least one number carries a non-zero stake.
            if (bets.values.any { !it.isNullOrZero() }) {
                PlayButtonState.Active
            } else {
                PlayButtonState.BlockedPlay
            }
        }
        is GrandouGameState.ShowingDrawResult -> {
            when (turboMode) {
                BottomBarTurboMode.TurboOn -> PlayButtonState.TurboModeOn
                BottomBarTurboMode.TurboOff -> PlayButtonState.TurboModeOff
                // Normal while a result is on screen disables the button, as after a single-draw
                // run or once a run ends; placing a bet or changing a stepper returns to picking.
                BottomBarTurboMode.Normal -> PlayButtonState.Disabled
            }
        }
    }
}

fun GrandouViewState.toBottomBarState(): BottomBarState {
    return BottomBarState(
        numberOfDrawsSelected = numberOfDrawsSelected?.toString().orElse("--"),
        wagerSelected = wagerSelected.toOptionalMoneyFormat(),
        totalWager = totalWager.toOptionalMoneyFormat(),
        prize = drawResult?.totalPrize.toOptionalMoneyFormat(),
        currency = balance.currencyInfo.currency,
        gameState = when (gameState) {
            is GrandouGameState.ShowingDrawResult -> {
                // drawNumber counts from 1 and the bar from 0, so the first table shows as
                // currentDraw 0.
                GameState.ShowingResult(
                    currentDraw = (gameState.drawNumber - 1),
                    totalDraws = gameState.numberOfDraws,
                )
            }
            else -> GameState.Other
        },
    )
}

fun BottomBarAction.toGrandouAction(): GrandouAction {
    // The when is exhaustive, so a new bottom-bar action fails to compile until it gets a mapping
    // here.
    return when (this) {
        BottomBarAction.DecreaseNumberOfGames -> GrandouAction.DecreaseNumberOfGames
        BottomBarAction.IncreaseNumberOfGames -> GrandouAction.IncreaseNumberOfGames
        BottomBarAction.DecreaseWager -> GrandouAction.DecreaseWager
        BottomBarAction.IncreaseWager -> GrandouAction.IncreaseWager
        BottomBarAction.Play -> GrandouAction.Play
        BottomBarAction.TurnOnTurboMode -> GrandouAction.TurnOnTurboMode
        BottomBarAction.TurnOffTurboMode -> GrandouAction.TurnOffTurboMode
    }
}
