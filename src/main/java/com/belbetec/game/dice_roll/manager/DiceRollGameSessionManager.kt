/*
 * Contract for one dice roll session: game and connection state are exposed as StateFlows, the
 * current wager is held as a BigDecimal, and the session runs under a caller-supplied parent Job
 * until stopped.
 */
package com.belbetec.game.dice_roll.manager

import com.belbetec.game.dice_roll.model.DiceRollConnectionState
import com.belbetec.game.dice_roll.model.DiceRollGameSessionState
import com.belbetec.game.dice_roll.model.DiceRollSide

import java.math.BigDecimal

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

interface DiceRollGameSessionManager {
    val gameState: StateFlow<DiceRollGameSessionState?>
    val connectionState: StateFlow<DiceRollConnectionState>

    var wager: BigDecimal

    fun start(parentJob: Job)

    fun enableAutoPlay(enable: Boolean)

    fun placeBet(side: DiceRollSide)

    fun stop()
}
