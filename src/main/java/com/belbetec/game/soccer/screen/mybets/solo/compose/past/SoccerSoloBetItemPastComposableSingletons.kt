/*
 * Holds one composable lambda that draws a single past solo bet row in points, built from fixed
 * text values and an accepted bet status.
 */
package com.belbetec.game.soccer.screen.mybets.solo.compose.past

import androidx.compose.runtime.Composable
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.game.soccer.screen.mybets.solo.SoccerMyPastSoloBet
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus

object SoccerSoloBetItemPastComposableSingletons {
    /**
     * Every value of the past bet, including the three numeric ones, is passed as a string, so no
     * number parsing happens here.
     */
    internal val sampleBetItem: @Composable () -> Unit = {
        SoccerSoloBetItemPastComposable(
            CurrencyViewCurrency.Points,
            SoccerMyPastSoloBet(
                "Bet name",
                "Bet group",
                "Bet info",
                "10",
                "15",
                "1.5",
                SoccerCheckoutBetStatus.ACCEPTED,
                true
            )
        )
    }
}
