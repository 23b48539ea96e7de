/*
 * Plays one beep per second for the span between a game session's start and close times. It then
 * cancels the receiving scope, not just this loop.
 */
package com.belbetec.game.dice_roll.screen

import android.text.format.DateUtils
import com.belbetec.game.dice_roll.model.DiceRollGameSessionState
import com.belbetec.playerapp.base.sound.BelbetecSound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.runCountdownBeeps(
    gameState: DiceRollGameSessionState,
    viewModel: DiceRollViewModel
) {
    val endCountdownTimeValue = gameState.gameCloseTime?.time ?: 0L
    var currentCountDownTimeValue = gameState.gameStartTime?.time ?: 0L

    // The loop steps through simulated time rather than reading a clock. For example, a start of 0
    // and a close of 3000 give three beeps. A missing close time makes the end 0, so no beep
    // plays.
    while (currentCountDownTimeValue < endCountdownTimeValue) {
        viewModel.soundManager.playSound(BelbetecSound.WoulibBeep)
        delay(DateUtils.SECOND_IN_MILLIS)
        currentCountDownTimeValue += DateUtils.SECOND_IN_MILLIS
    }
    cancel()
}
