/*
 * Player actions: one wheel bet whose operation defaults to Add, or a DoubleWager over several
 * bets.
 */
package com.belbetec.game.bigsix.game

sealed class BigSixAction {

    data class Bet(
        val bet: WheelBet,
        var operation: BigSixActionOperation = BigSixActionOperation.Add
    ) : BigSixAction()

    data class DoubleWager(
        val bets: List<WheelBet>
    ) : BigSixAction()

}
