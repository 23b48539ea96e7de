/*
 * Converts checkout details into the bet rows shown in the my-bets list and chooses the currency a
 * payout amount is displayed in. The map function turns each bet of a checkout into one
 * TirajMixBet that holds up to two lottery draws and their numbers, ordered by draw time.
 * setupPayoutCurrency sets the currency on a CurrencyView from the display currency, the checkout
 * status and the prize.
 */
package com.belbetec.game.tirajmix.screen.mybets

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.LOTTERY_DRAW_TIME_FORMATTER
import com.belbetec.base.util.SUPER_GAME_DATE_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.common.config.DrawShortConfig
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.common.util.generateId
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.game.tirajbase.model.TirajMixBorletteNumber
import com.belbetec.game.tirajmix.model.TirajMixCheckoutDetails
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView
import java.math.BigDecimal

fun TirajMixCheckoutDetails.map(): List<TirajMixBet> {
    // Each entry of bets becomes one TirajMixBet, in the same order. Every result gets the
    // checkout-wide status, accepted set to true and null as the first CheckoutInfo argument.
    return bets.map {
        // Sorting by display draw time puts the earlier draw in slot 1, and only the first two
        // solo bets are used. A missing solo bet leaves its lotteryBet null and its numberBet an
        // empty TirajMixBorletteNumber. For example, solo bets drawn at 18:00 and 12:00 become
        // lotteryBet1 at 12:00 and lotteryBet2 at 18:00.
        val mergedSoloBets = it.soloBets.sortedBy { it.drawDate.displayDrawDateTimeUtc }
        // The id comes from generateId, not from the source bet. Time and date format the same
        // drawDateTimeUtc with two different formatters.
        TirajMixBet(
            id = generateId(),
            lotteryBet1 = mergedSoloBets.getOrNull(0)?.let { soloBet ->
                LotteryItem(
                    id = soloBet.lottery.id,
                    name = soloBet.lottery.name,
                    time = LOTTERY_DRAW_TIME_FORMATTER.format(soloBet.drawDate.drawDateTimeUtc),
                    date = SUPER_GAME_DATE_FORMATTER.format(soloBet.drawDate.drawDateTimeUtc),
                    timeName = soloBet.drawDate.drawTime.timeName,
                    drawId = soloBet.drawId,
                    drawTime = soloBet.drawDate.displayDrawDateTimeUtc,
                    drawConfig = DrawShortConfig(
                        soloBet.drawId,
                        soloBet.lottery,
                        soloBet.drawDate,
                    ),
                )
            },
            lotteryBet2 = mergedSoloBets.getOrNull(1)?.let { soloBet ->
                LotteryItem(
                    id = soloBet.lottery.id,
                    name = soloBet.lottery.name,
                    time = LOTTERY_DRAW_TIME_FORMATTER.format(soloBet.drawDate.drawDateTimeUtc),
                    date = SUPER_GAME_DATE_FORMATTER.format(soloBet.drawDate.drawDateTimeUtc),
                    timeName = soloBet.drawDate.drawTime.timeName,
                    drawId = soloBet.drawId,
                    drawTime = soloBet.drawDate.displayDrawDateTimeUtc,
                    drawConfig = DrawShortConfig(
                        soloBet.drawId,
                        soloBet.lottery,
                        soloBet.drawDate,
                    ),
                )
            },
            numberBet1 = mergedSoloBets.getOrNull(0)
                ?.betNumbers?.firstNumber
                ?.let { TirajMixBorletteNumber(value = it) }.orElse(TirajMixBorletteNumber("")),
            numberBet2 = mergedSoloBets.getOrNull(1)
                ?.betNumbers?.firstNumber
                ?.let { TirajMixBorletteNumber(value = it) }.orElse(TirajMixBorletteNumber("")),
            amount = it.amount,
            checkoutInfo = TirajMixBet.CheckoutInfo(
                null,
                accepted = true,
                prize = it.prize,
                status = status
            )
        )
    }
}

fun setupPayoutCurrency(
    currency: CurrencyViewCurrency,
    text: CurrencyView,
    status: TirajMixCheckoutStatus,
    prize: BigDecimal
) {
    // Points takes precedence over everything else, including the prize and the status.
    if (currency is CurrencyViewCurrency.Points) {
        text.currency = CurrencyViewCurrency.Points
    } else if (prize > BigDecimal.ZERO) {
        text.currency = currency
    } else {
        // With a zero or negative prize, only ROLLED_BACK switches to Points. For example, a
        // non-Points currency with prize 0 and status ROLLED_BACK shows Points, while the same
        // case with NEW keeps the given currency.
        text.currency =
            when (status) {
                // This when has no else branch, so a new TirajMixCheckoutStatus value would need
                // its own branch here before the code compiles.
                TirajMixCheckoutStatus.ACCEPTED,
                TirajMixCheckoutStatus.NEW,
                TirajMixCheckoutStatus.PROCESSED -> currency

                TirajMixCheckoutStatus.ROLLED_BACK -> CurrencyViewCurrency.Points
            }
    }
}
