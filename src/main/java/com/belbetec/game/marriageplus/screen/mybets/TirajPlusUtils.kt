/*
 * Converts Marriage Plus checkout details into TirajMixBet items and picks the currency a payout
 * view displays. The map function builds one LotteryItem for each of a bet's two draws and copies
 * the amount and prize across unchanged. The setupPayoutCurrency function chooses between the
 * given currency and Points, based on that currency, the prize and the checkout status.
 */
package com.belbetec.game.marriageplus.screen.mybets

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.LOTTERY_DRAW_TIME_FORMATTER
import com.belbetec.base.util.SUPER_GAME_DATE_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.common.config.DrawShortConfig
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.common.util.generateId
import com.belbetec.game.marriageplus.model.MarriagePlusCheckoutDetails
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.game.tirajbase.model.TirajMixBorletteNumber
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView
import java.math.BigDecimal

/**
 * Each bet becomes one accepted TirajMixBet with a freshly generated id and no reason. Every bet
 * gets the same status, taken from the checkout details.
 */
fun MarriagePlusCheckoutDetails.map(): List<TirajMixBet> =
    bets.map {
        // Both draws map to a LotteryItem the same way. The time and date strings come from the
        // same UTC draw timestamp through two different formatters, while drawTime keeps the
        // display timestamp unformatted. A missing first or second bet number becomes a borlette
        // number built from an empty string rather than null.
        TirajMixBet(
            id = generateId(),
            lotteryBet1 = it.draw1.let { draw ->
                LotteryItem(
                    id = draw.lottery.id,
                    name = draw.lottery.name,
                    time = LOTTERY_DRAW_TIME_FORMATTER.format(draw.drawDate.drawDateTimeUtc),
                    date = SUPER_GAME_DATE_FORMATTER.format(draw.drawDate.drawDateTimeUtc),
                    timeName = draw.drawDate.drawTime.timeName,
                    drawId = draw.id,
                    drawTime = draw.drawDate.displayDrawDateTimeUtc,
                    drawConfig = DrawShortConfig(
                        draw.id,
                        draw.lottery,
                        draw.drawDate
                    )
                )
            },
            lotteryBet2 = it.draw2.let { draw ->
                LotteryItem(
                    id = draw.lottery.id,
                    name = draw.lottery.name,
                    time = LOTTERY_DRAW_TIME_FORMATTER.format(draw.drawDate.drawDateTimeUtc),
                    date = SUPER_GAME_DATE_FORMATTER.format(draw.drawDate.drawDateTimeUtc),
                    timeName = draw.drawDate.drawTime.timeName,
                    drawId = draw.id,
                    drawTime = draw.drawDate.displayDrawDateTimeUtc,
                    drawConfig = DrawShortConfig(
                        it.draw2.id,
                        it.draw2.lottery,
                        it.draw2.drawDate
                    )
                )
            },
            numberBet1 = it.betNumbers.firstNumber
                ?.let { number -> TirajMixBorletteNumber(number) }
                .orElse(TirajMixBorletteNumber("")),
            numberBet2 = it.betNumbers.secondNumber
                ?.let { number -> TirajMixBorletteNumber(number) }
                .orElse(TirajMixBorletteNumber("")),
            amount = it.amount,
            checkoutInfo = TirajMixBet.CheckoutInfo(
                reason = null,
                accepted = true,
                prize = it.prize,
                status = status
            )
        )
    }

/**
 * Only sets the currency on the given view; the prize decides the branch but is never written to
 * the view.
 */
fun setupPayoutCurrency(
    currency: CurrencyViewCurrency,
    text: CurrencyView,
    status: TirajMixCheckoutStatus,
    prize: BigDecimal
) {
    // Branches are checked in order: a Points display currency wins over everything else. Next, a
    // positive prize keeps the given currency. Only a zero or negative prize falls through to the
    // status check.
    when {
        currency is CurrencyViewCurrency.Points ->
            text.currency = CurrencyViewCurrency.Points

        // Example: with a non-Points currency, a prize of 5 and status ROLLED_BACK, this branch is
        // reached first, so the view still shows the given currency.
        prize > BigDecimal.ZERO -> text.currency = currency

        else -> text.currency = (
            when (status) {
                // With no positive prize, accepted, new and processed checkouts keep the given
                // currency.
                TirajMixCheckoutStatus.ACCEPTED,
                TirajMixCheckoutStatus.NEW,
                TirajMixCheckoutStatus.PROCESSED ->
                    currency

                // A rolled-back checkout with no positive prize shows Points. This when is used as
                // a value and has no else, so it must list every status and adding one would need
                // a branch here.
                TirajMixCheckoutStatus.ROLLED_BACK -> CurrencyViewCurrency.Points
            }
        )
    }
}
