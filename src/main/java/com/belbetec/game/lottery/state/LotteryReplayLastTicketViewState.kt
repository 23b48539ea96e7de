/*
 * Reports loading of the last ticket for replay as in progress, loaded with a found flag, or
 * failed.
 */
package com.belbetec.game.lottery.state

sealed class LotteryReplayLastTicketViewState {
    object InProgress : LotteryReplayLastTicketViewState()
    data class Loaded(val found: Boolean) : LotteryReplayLastTicketViewState()
    /**
     * executed defaults to false and can be changed later; as a constructor property it counts in
     * equality.
     */
    data class Failed(val error: Throwable, var executed: Boolean = false) :
        LotteryReplayLastTicketViewState()
}
