/*
 * Supplies a design-time preview that renders SoccerBoosterBetItemPastComposable with one fixed
 * past booster bet, shown in points currency.
 */
package com.belbetec.game.soccer.screen.mybets.booster.compose.past

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.screen.mybets.booster.SoccerMyPastBoosterBet
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus

@Preview
@Composable
fun SoccerBoosterBetItemPastPreview() {
    // Every property of SoccerMyPastBoosterBet is already a display string or a flag, so nothing
    // is formatted here. The strings echo their own field names. Every boolean is true, which
    // gives one render where booster applied, lottery accepted, payout collected, payout
    // collectable and bet refunded all hold at once.
    SoccerBoosterBetItemPastComposable(
        currencyViewCurrency = CurrencyViewCurrency.Points,
        bet = SoccerMyPastBoosterBet(
            receiptNote = "receiptNote",
            eventName = "eventName",
            betInfo = "betInfo",
            amount = "amount",
            gain = "gain",
            multiplier = "multiplier",
            status = SoccerCheckoutBetStatus.ACCEPTED,
            boosterApplied = true,
            sport = Sport.Football,
            league = "leagueName",
            lotteryNumber = "88",
            lotteryAccepted = true,
            lotteryAmount = "10",
            lotteryPersonalCoefficient = "20",
            lotteryMinCoefficient = "30",
            lotteryBonusPercent = "multiplier1",
            lotteryMultiplier = "multiplier2",
            lotteryCommissionPercent = "multiplier3",
            lotteryPotentialPayout = "payout1",
            lotteryWonAmount = "payout2",
            lotteryPayout = "payout3",
            payoutCollected = true,
            payoutCanCollect = true,
            betRefunded = true,
            drawDate = "matchDate"
        )
    )
}
