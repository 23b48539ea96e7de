/*
 * Holds one recommended bet's two draws, two numbers and amount for TirajMixRecommendationAdapter.
 * Every field has a default, so map can build a row even when fewer than two solo bets exist.
 */
package com.belbetec.game.tirajmix.screen.recommendation

import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.tirajbase.model.TirajMixBorletteNumber
import java.math.BigDecimal

class TirajMixRecommendationBet(
    val lotteryBet1: LotteryItem? = null,
    val lotteryBet2: LotteryItem? = null,
    val numberBet1: TirajMixBorletteNumber = TirajMixBorletteNumber(""),
    val numberBet2: TirajMixBorletteNumber = TirajMixBorletteNumber(""),
    val amount: BigDecimal? = null
)
