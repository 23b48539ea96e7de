/*
 * Converts a MarriagePlusRecommendationBets response into the display models the adapter binds. It
 * makes one model per entry in bets, in the same order. Both draws of an entry go through the same
 * LotteryItem construction, and absent numbers get the empty default.
 */
@file:JvmName("MarriagePlusRecommendationBetKt")

package com.belbetec.game.marriageplus.screen.recommendation

import com.belbetec.base.util.LOTTERY_DRAW_TIME_FORMATTER
import com.belbetec.base.util.SUPER_GAME_DATE_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.common.config.DrawShortConfig
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.tirajbase.model.TirajMixBorletteNumber
import java.math.BigDecimal

fun MarriagePlusRecommendationBets.map(points: BigDecimal?): List<MarriagePlusRecommendationBet> {
    // points is the receiver of orElse, with each bet's own amount as the alternative, so a given
    // points value is applied to every bet in the list.
    return bets.map { bet ->
        MarriagePlusRecommendationBet(
            numberBet1 = bet.betNumbers.firstNumber?.let { TirajMixBorletteNumber(it) }
                .orElse(TirajMixBorletteNumber("")),
            numberBet2 = bet.betNumbers.secondNumber?.let { TirajMixBorletteNumber(it) }
                .orElse(TirajMixBorletteNumber("")),
            lotteryBet1 = bet.draw1.let {
                // draw1 is read with a plain let, so it is non-null and every mapped bet carries
                // both lottery items. One drawDateTimeUtc feeds two formatters for the time and
                // date strings.
                LotteryItem(
                    it.lottery.id,
                    it.lottery.name,
                    LOTTERY_DRAW_TIME_FORMATTER.format(it.drawDate.drawDateTimeUtc),
                    SUPER_GAME_DATE_FORMATTER.format(it.drawDate.drawDateTimeUtc),
                    it.drawDate.drawTime.timeName,
                    it.id,
                    it.drawDate.displayDrawDateTimeUtc,
                    DrawShortConfig(it.id, it.lottery, it.drawDate)
                )
            },
            lotteryBet2 = bet.draw2.let {
                LotteryItem(
                    it.lottery.id,
                    it.lottery.name,
                    LOTTERY_DRAW_TIME_FORMATTER.format(it.drawDate.drawDateTimeUtc),
                    SUPER_GAME_DATE_FORMATTER.format(it.drawDate.drawDateTimeUtc),
                    it.drawDate.drawTime.timeName,
                    it.id,
                    it.drawDate.displayDrawDateTimeUtc,
                    DrawShortConfig(it.id, it.lottery, it.drawDate)
                )
            },
            amount = points.orElse(bet.amount)
        )
    }
}
