/*
 * Supplies one composable lambda that renders a whole past solo bet item from a checkout record,
 * shown in points and using an odd mapper built from the current Android context. The checkout
 * data matches the footer's fixed values: two equal draw bets on a three-way-result market, an
 * event with one draw odd at 1.5, two participants, and a score of 1 to 2 keyed by participant id.
 * The argument order differs from the footer composable, because here the details come first, then
 * the currency, then the mapper.
 */
package com.belbetec.game.soccer.screen.mybets.solo.compose.past

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.Outcome
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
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
 * Accessing the object runs its one-time initialization, which stores the lambda without running
 * it until something composes it.
 */
object SoccerSoloMyBetItemPastComposableSingletons {
    internal val sampleItem: @Composable () -> Unit = {
        SoccerSoloMyBetItemPastComposable(
            SoccerSoloCheckoutDetails(
                1L,
                null,
                BigDecimal.TEN,
                BigDecimal.ONE,
                List(2) {
                    // The index from List(2) is unused, so both entries share the same leading 1L,
                    // ACTIVE cash-out, ACCEPTED status and an OddDetails that names only the
                    // market and the outcome, with every other slot null.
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
            CurrencyViewCurrency.Points,
            SportsOddMapper(LocalContext.current.let(::StringsProvider)),
        )
    }
}
