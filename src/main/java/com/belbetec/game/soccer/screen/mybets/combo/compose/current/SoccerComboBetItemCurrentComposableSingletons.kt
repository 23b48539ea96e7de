/*
 * Holds one composable lambda that draws SoccerComboBetItemCurrentComposable from a fixed
 * SoccerMyCurrentComboBet written inline, so no data source or setup is needed before invoking it.
 */
package com.belbetec.game.soccer.screen.mybets.combo.compose.current

import androidx.compose.runtime.Composable
import com.belbetec.common.api.model.SoccerBetResult
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.screen.mybets.combo.SoccerMyCurrentComboBet
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus

/** Composable content built from sample bet data. */
object SoccerComboBetItemCurrentComposableSingletons {
    /**
     * Each field arrives as ready text or an enum, so nothing is computed here; the multiplier is
     * the string "1.5" rather than a number, and the only state given is ACCEPTED status with
     * HAPPENED result.
     */
    internal val sampleBetItem: @Composable () -> Unit = {
        SoccerComboBetItemCurrentComposable(
            item = SoccerMyCurrentComboBet(
                betEvent = "EVENT",
                betReceiptNote = "RECEIPT NOTE",
                betMarket = "MARKET",
                betDateTime = "2012/12/12 12:55PM",
                betInfo = "Regulations",
                multiplier = "1.5",
                status = SoccerCheckoutBetStatus.ACCEPTED,
                leagueName = "League Name",
                sport = Sport.Football,
                betStatus = SoccerBetResult.HAPPENED,
            ),
        )
    }
}
