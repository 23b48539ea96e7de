package com.belbetec.game.mines.mines_social.screen.model

import com.belbetec.game.mines.base.ui.component.MinesCell
import com.belbetec.game.mines.mines_social.screen.manager.MinesSocialGameEvent
import java.math.BigDecimal

/**
 * State of one step of a social mines round. Every field has a default, so MinesSocialStep() means
 * no step yet: counts and timers are zero, risk and multipliers are BigDecimal.ZERO, and no cell
 * or ended round is set.
 */
data class MinesSocialStep(
    val numberOfMines: Int = 0,

    /**
     * Total points to flag.
     */
    val numberOfFlagsTotal: Int = 0,

    /**
     * Points to flag left on current step
     */
    val numberOfFlagsLeft: Int = 0,

    /**
     * Calculated mine risk
     */
    val mineRisk: BigDecimal = BigDecimal.ZERO,

    /**
     * Current multiplier
     */
    val multiplier: BigDecimal = BigDecimal.ZERO,

    /**
     * Next multiplier
     */
    val multiplierNext: BigDecimal = BigDecimal.ZERO,

    /**
     * The current step number.
     */
    val stepNumber: Int = 0,

    /**
     * Last selected cell
     */
    val selectedCell: MinesCell? = null,

    /**
     * Time in millis
     */
    val stepClosedAt: Long = 0,

    /**
     * Timer to show.
     */
    val nextStepCloseInMillis: Int = 0,

    /**
     * The information about last ended round.
     */
    val lastStepInfo: MinesSocialGameEvent.GameEnded? = null,

    /**
     * Timer to show last ended round.
     */
    val lastStepTimer: Int = 0
)
