/*
 * Booster configuration exposed as three nullable StateFlows.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.soccer.screen.cart.booster.holder.BorletteConfigHolder
import kotlinx.coroutines.flow.StateFlow

interface SoccerBoosterConfigManager {

    val multipliers: StateFlow<BorletteConfigHolder?>

    val draws: StateFlow<SoccerBoosterDraw?>

    val lotteryDraws: StateFlow<List<LotteryItem>?>

    /**
     * Returns Unit, so any reloaded values reach callers only through the flows above.
     */
    fun reload()
}
