package com.belbetec.game.lottery.datasource.wager

import com.belbetec.base.util.orZero
import com.belbetec.playerapp.base.api.model.app.Wager

/**
 * The wagers of one game in the cart, newest first; the group sorts by its newest wager's
 * timestamp (0 when empty).
 */
data class LotteryWagerList(val wagers: List<Wager>) {
    val addedTimeStamp: Long get() = wagers.maxByOrNull { it.addedTimeStamp }?.addedTimeStamp.orZero()
}
