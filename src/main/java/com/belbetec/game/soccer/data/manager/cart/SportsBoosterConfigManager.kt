/*
 * Booster configuration contract: reload(), plus state flows for the booster draw, the lottery
 * draw list and the multiplier configuration.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.soccer.screen.cart.booster.holder.BorletteConfigHolder
import kotlinx.coroutines.flow.StateFlow

interface SportsBoosterConfigManager {
    fun reload()

    val draws: StateFlow<SoccerBoosterDraw>

    val lotteryDraws: StateFlow<List<LotteryItem>>

    val multipliers: StateFlow<BorletteConfigHolder>
}
