/*
 * Holds one composable lambda that draws SoccerBoosterBetItemCurrentComposable with the Points
 * currency and a single SoccerMyPastBoosterBet built entirely from literals.
 */
package com.belbetec.game.soccer.screen.mybets.booster.compose.current

import androidx.compose.runtime.Composable
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.screen.mybets.booster.SoccerMyPastBoosterBet
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus

// Sample content for previewing a single current booster bet item.
object SoccerBoosterBetItemCurrentComposableSingletons {
    /**
     * Every constructor argument is positional, and most are plain strings. If the parameter order
     * of SoccerMyPastBoosterBet changes, this still compiles but feeds each value into a different
     * field. The bet is built inside the lambda body, so each invocation creates a new instance.
     */
    internal val sampleBetItem: @Composable () -> Unit = {
        SoccerBoosterBetItemCurrentComposable(
            CurrencyViewCurrency.Points,
            SoccerMyPastBoosterBet(
                "receiptNote",
                "eventName",
                "betInfo",
                "amount",
                "gain",
                "multiplier",
                SoccerCheckoutBetStatus.ACCEPTED,
                true,
                Sport.Football,
                "leagueName",
                "88",
                true,
                "10",
                "20",
                "30",
                "multiplier1",
                "multiplier2",
                "multiplier3",
                "payout1",
                "payout2",
                "payout3",
                true,
                true,
                true,
                "matchDate",
            ),
        )
    }
}
