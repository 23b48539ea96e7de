/*
 * Supplies one composable lambda that renders the footer of a past solo bet from a fully built
 * checkout record. The record nests two bets, each with a draw selection on a three-way-result
 * market, inside an event that carries one matching draw odd at 1.5, two participants and a score.
 * Amounts are shown in the currency with code HTG rather than in points. Nothing is cached, so
 * every run of the lambda rebuilds the whole object graph before handing it to the footer.
 */
package com.belbetec.game.soccer.screen.mybets.solo.compose.past

import androidx.compose.runtime.Composable
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.Outcome
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.screen.mybets.model.SoccerSoloCheckoutDetails
import com.belbetec.playerapp.base.api.model.soccer.SoccerCashOutStatus
import com.belbetec.playerapp.base.api.model.soccer.SportLeague
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.db.entity.SportParticipantEntity
import com.belbetec.playerapp.base.db.entity.SportParticipantScoreEntity
import com.belbetec.playerapp.base.db.entity.SportScoreEntity
import java.math.BigDecimal
import java.util.Date

/**
 * Kotlin initializes the object on first access, so the lambda value is created once and then
 * shared by every caller.
 */
object SoccerSoloMyBetFooterPastComposableSingletons {
    /**
     * Optional slots are left null throughout, so only the status, market, outcome, odd and amount
     * arguments carry values. The two Date() calls read the clock each time the lambda runs, so
     * the times passed in move with each composition. Participants and score entries share the ids
     * 123 and 1234, which pairs the away side with 1 and the home side with 2 when matched by id.
     * Both participants carry the same team name, so only their ids and sides tell them apart.
     */
    internal val sampleFooter: @Composable () -> Unit = {
        SoccerSoloMyBetFooterPastComposable(
            CurrencyViewCurrency.Currency("HTG"),
            SoccerSoloCheckoutDetails(
                1L,
                null,
                BigDecimal.TEN,
                BigDecimal.ONE,
                List(2) {
                    // List(2) ignores its index, so both bets are built from identical arguments:
                    // cash-out ACTIVE, bet status ACCEPTED, BigDecimal.ONE in all three amount
                    // slots, and odd details that name only the market and the outcome.
                    SoccerSoloCheckoutDetails.Bet(
                        1L,
                        BigDecimal.ONE,
                        null,
                        null,
                        null,
                        SoccerCashOutStatus.ACTIVE,
                        BigDecimal.ONE,
                        BigDecimal.ONE,
                        null,
                        SoccerCheckoutBetStatus.ACCEPTED,
                        null,
                        null,
                        null,
                        null,
                        SoccerSoloCheckoutDetails.OddDetails(
                            null,
                            null,
                            null,
                            null,
                            null,
                            Market.THREE_WAY_RESULT,
                            Outcome.DRAW,
                            null,
                            null,
                        ),
                    )
                },
                SportEvent(
                    1,
                    SportLeague(
                        "L1",
                        null,
                        "Premier League",
                    ),
                    null,
                    listOf(
                        SportOddResponse(
                            1L,
                            null,
                            null,
                            null,
                            null,
                            null,
                            Market.THREE_WAY_RESULT,
                            Outcome.DRAW,
                            null,
                            BigDecimal.valueOf(1.5),
                            true,
                            null,
                            false,
                            null,
                        ),
                    ),
                    null,
                    null,
                    Date(),
                    "LIVE",
                    true,
                    Sport.Football,
                    null,
                    false,
                    1,
                    listOf(
                        SportParticipantEntity("123", "Manchester United", "AWAY_TEAM"),
                        SportParticipantEntity("1234", "Manchester United", "HOME_TEAM"),
                    ),
                    SportScoreEntity(
                        null,
                        listOf(
                            SportParticipantScoreEntity("123", 1),
                            SportParticipantScoreEntity("1234", 2),
                        ),
                    ),
                    null,
                ),
                Date(),
                SoccerCheckoutStatus.ACCEPTED,
            ),
        )
    }
}
