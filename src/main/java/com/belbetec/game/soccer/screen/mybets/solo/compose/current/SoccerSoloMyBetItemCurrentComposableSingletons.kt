/*
 * Supplies a composable lambda that renders SoccerSoloMyBetItemCurrentComposable from constant
 * values. It first assembles a SoccerSoloCheckoutDetails with two identical ACCEPTED bets and one
 * live football event. It then reads LocalContext.current to build a StringsProvider and, from
 * that, a SportsOddMapper. The details, Points as the currency, the mapper and a callback taking a
 * checkout id and a sport event id are passed in that order. Unlike the bet item lambda, no
 * separate bet is passed, and the callback's second parameter is named for the event rather than a
 * bet.
 */
package com.belbetec.game.soccer.screen.mybets.solo.compose.current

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
 * As a Kotlin object it is initialized on first access, after which sampleItem is one shared
 * lambda instance.
 */
object SoccerSoloMyBetItemCurrentComposableSingletons {
    internal val sampleItem: @Composable () -> Unit = {
        val soccerSoloCheckoutDetails =
            SoccerSoloCheckoutDetails(
                1L,
                null,
                BigDecimal.TEN,
                BigDecimal.ONE,
                buildList {
                    // The inclusive range yields two passes, so the list ends with two bets
                    // carrying the same id and values.
                    for (index in 0..1) {
                        // The label directs add at buildList's MutableList receiver, which
                        // buildList then returns as a read-only List.
                        this@buildList.add(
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
                                    null
                                )
                            )
                        )
                    }
                },
                SportEvent(
                    1,
                    SportLeague(
                        "L1",
                        null,
                        "Premier League"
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
                            BigDecimal.valueOf(
                                1.5
                            ),
                            true,
                            null,
                            false,
                            null
                        )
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
                        SportParticipantEntity(
                            "123",
                            "Manchester United",
                            "AWAY_TEAM"
                        ),
                        SportParticipantEntity(
                            "1234",
                            "Manchester United",
                            "HOME_TEAM"
                        )
                    ),
                    SportScoreEntity(
                        null,
                        listOf(
                            SportParticipantScoreEntity(
                                "123",
                                1
                            ),
                            SportParticipantScoreEntity(
                                "1234",
                                2
                            )
                        )
                    ),
                    null
                ),
                Date(),
                SoccerCheckoutStatus.ACCEPTED
            )
        val context = LocalContext.current
        val localizedStrings =
            StringsProvider(context)
        val soccerSportsOddMapper =
            SportsOddMapper(localizedStrings)
        SoccerSoloMyBetItemCurrentComposable(
            soccerSoloCheckoutDetails,
            CurrencyViewCurrency.Points,
            soccerSportsOddMapper,
            { checkoutId: Long, sportEventId: Long -> }
        )
    }
}
