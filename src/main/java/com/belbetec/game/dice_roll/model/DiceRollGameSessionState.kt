/*
 * Holds an immutable snapshot of one dice roll round: its GameFlow phase, times, result, past
 * results, wager, bets and auto-play flag.
 */
package com.belbetec.game.dice_roll.model

import com.belbetec.game.dice_roll.manager.GameFlow
import java.math.BigDecimal
import java.util.Date

/**
 * With no arguments it describes an ended round with no data, and roundDurationMillis defaults to
 * 1, not 0.
 */
data class DiceRollGameSessionState(
    val gameId: String? = null,
    val gameFlow: GameFlow = GameFlow.GAME_ENDED,
    val gameCloseTime: Date? = null,
    val gameStartTime: Date? = null,
    val serverTime: Date? = null,
    val resultsHistory: List<DiceRollResult> = emptyList(),
    val gameResult: DiceRollResult? = null,
    val wager: BigDecimal? = null,
    val myBets: List<DiceRollBet> = emptyList(),
    val bets: List<DiceRollBet> = emptyList(),
    val roundDurationMillis: Int = 1,
    val isAutoPlayEnabled: Boolean = false
)
