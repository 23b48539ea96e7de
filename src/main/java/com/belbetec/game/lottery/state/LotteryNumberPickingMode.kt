/*
 * Lists the ways numbers are chosen for a lottery bet, plus the case where no combinations remain.
 */
package com.belbetec.game.lottery.state

import com.belbetec.common.config.GameBet

sealed class LotteryNumberPickingMode {
    /**
     * The only mode that carries data: the bet to fill next.
     */
    data class QuickPick(val nextBet: GameBet) : LotteryNumberPickingMode()
    object AutoMaryaj : LotteryNumberPickingMode()
    object NoMoreCombinations : LotteryNumberPickingMode()
    object Regular : LotteryNumberPickingMode()
}
