/*
 * Allows choosing a lottery only when there is not exactly one lottery and no machine settings; an
 * empty list also qualifies.
 */
package com.belbetec.game.lottery

import com.belbetec.common.lottery.LotteryItem

private suspend fun userIsAbleToSelectLottery(lotteryList: List<LotteryItem>, machineSettings: Map<Long, Boolean>) =
    lotteryList.size != 1 && machineSettings.isEmpty()
