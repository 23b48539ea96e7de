/*
 * Turns recommendation data into adapter rows, building a LotteryItem for each solo bet from its
 * lottery and draw date.
 */
@file:JvmName("TirajMixRecommendationBetKt")

package com.belbetec.game.tirajmix.screen.recommendation

import com.belbetec.base.util.LOTTERY_DRAW_TIME_FORMATTER
import com.belbetec.base.util.SUPER_GAME_DATE_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.common.config.DrawShortConfig
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.tirajbase.model.TirajMixBorletteNumber
import java.math.BigDecimal

/**
 * One row per recommended bet: its two solo bets in draw order (the first number on the earlier
 * draw). A non-null points value replaces every bet's own amount.
 */
fun TirajMixRecommendationBets.map(points: BigDecimal?): List<TirajMixRecommendationBet> = bets.map { bet ->
    val soloBets = bet.soloBets.sortedBy { it.drawDate.drawDateTimeUtc }
    // The draw time and the date strings both come from the same UTC draw time. The draw id,
    // lottery and draw date are passed again in a DrawShortConfig.
    val lotteries = soloBets.map {
        LotteryItem(
            it.lottery.id,
            it.lottery.name,
            LOTTERY_DRAW_TIME_FORMATTER.format(it.drawDate.drawDateTimeUtc),
            SUPER_GAME_DATE_FORMATTER.format(it.drawDate.drawDateTimeUtc),
            it.drawDate.drawTime.timeName,
            it.drawId,
            it.drawDate.displayDrawDateTimeUtc,
            DrawShortConfig(it.drawId, it.lottery, it.drawDate)
        )
    }
    // Only the first two sorted solo bets are used, so with three the latest draw is dropped. A
    // missing position gives a null lottery and a number built from orElse's fallback.
    TirajMixRecommendationBet(
        lotteryBet1 = lotteries.getOrNull(0),
        lotteryBet2 = lotteries.getOrNull(1),
        numberBet1 = TirajMixBorletteNumber(soloBets.getOrNull(0)?.betNumbers?.firstNumber.orElse("")),
        numberBet2 = TirajMixBorletteNumber(soloBets.getOrNull(1)?.betNumbers?.firstNumber.orElse("")),
        amount = points.orElse(bet.amount)
    )
}
