/*
 * Serializable outcomes that the lottery screen returns in its result Intent, telling the caller
 * where to navigate next.
 */
package com.belbetec.game.lottery

import java.io.Serializable

sealed class LotteryActivityResult: Serializable {
    data object Nothing : LotteryActivityResult()

    data object NavigateToTopUp : LotteryActivityResult()

    data object NavigateToTirajMix : LotteryActivityResult()

    data object NavigateToTirajPlus : LotteryActivityResult()
}
