package com.belbetec.game.keno2.screen

import com.belbetec.design.component.bottombar.BottomBarTurboMode
import com.belbetec.playerapp.base.sound.BelbetecSound
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.delay

/**
 * Reveals drawn numbers one at a time, then shows the prize, settles the balance and hands over to
 * the next queued draw for checkoutId.
 */
suspend fun Keno2ViewModel.animateDrawResult(
    longPrize: Boolean,
    result: DrawResult,
    drawNumber: Int,
    numberOfDraws: Int,
    userWon: Boolean,
    checkoutId: Int,
    prevResults: KenoGameState.ShowingDrawResult?,
) {
    // Unchecked cast: any other DrawResult throws ClassCastException here.
    result as DrawResult.Accepted

    // Pause before the next queued draw; longer after a jackpot win
    var delayMs = 1_600L
    if (longPrize) delayMs = 2_100L

    val draws = mutableListOf<Int>()
    val matches = mutableSetOf<Int>()
    result.draw.forEach { number ->
        val isMatch = (number in result.matched)
        onResultsNumberAddedToWibBoard(number, isMatch)

        draws += number
        if (isMatch) {
            matches += number
        }

        // Each number publishes a new snapshot with prize null, so the prize stays hidden until
        // all numbers are shown; totalPrize keeps the previous draw's value meanwhile.
        updateViewState {
            copy(
                gameState = KenoGameState.ShowingDrawResult(
                    drawNumber,
                    numberOfDraws,
                    draws.toPersistentList(),
                    matches.toPersistentSet(),
                    result.bet.toPersistentList(),
                    null,
                    totalPrize = prevResults?.totalPrize,
                    wager = result.wager
                ),
                turboMode = if (turboMode == BottomBarTurboMode.Normal) {
                    // Normal becomes TurboOff only for multi-draw runs; any other mode is left as
                    // the player set it.
                    if (numberOfDraws > 1) {
                        BottomBarTurboMode.TurboOff
                    } else {
                        BottomBarTurboMode.Normal
                    }
                } else {
                    turboMode
                }
            )
        }

        // Reads live state, so toggling turbo mid-animation affects the next number: 10 numbers
        // take 0.5s in turbo, 1.5s otherwise.
        delay(
            if (viewStateValue.turboMode == BottomBarTurboMode.TurboOn) {
                50L
            } else {
                150L
            }
        )
    }

    updateGameState(
        KenoGameState.ShowingDrawResult(
            drawNumber,
            numberOfDraws,
            draws.toPersistentList(),
            matches.toPersistentSet(),
            result.bet.toPersistentList(),
            result.prize,
            totalPrize = result.totalPrize,
            wager = result.wager
        )
    )

    if (userWon) {
        if (longPrize) {
            soundManager.playSound(BelbetecSound.KenoWonJackpot)
        } else {
            soundManager.playSound(BelbetecSound.KenoWonNonJackpot)
        }
        // Credits the net gain: prize 50 on wager 10 adds 40.
        updateBalanceWithPrize(result.prize - result.wager)
    } else {
        updateBalanceWithWager(result.wager)
    }

    // Waits only when another draw is queued; the next draw is requested either way.
    if (drawQueue.isNotEmpty()) {
        delay(delayMs)
    }
    showNextDrawResult(checkoutId)
}

const val MAXIMUM_NUMBERS_PER_BET = 10
