/*
 * Provides one composable lambda that renders SoccerSoloMyBetFooterCurrentComposable from a fixed
 * currency and a fixed checkout, drawing the footer entirely from constant values. Unlike the
 * other lambdas in this package, it needs no context, strings provider or odds mapper, because the
 * footer is called with just the currency and the checkout details. The currency is a
 * CurrencyViewCurrency.Currency built from a code string and a null second value, rather than
 * Points. The checkout wraps two identical ACCEPTED bets and one live football event offering a
 * single odd of 1.5.
 */
package com.belbetec.game.soccer.screen.mybets.solo.compose.current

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
 * Its one member is created when the object is first used and is shared by every later reference.
 */
object SoccerSoloMyBetFooterCurrentComposableSingletons {
    /**
     * All values are rebuilt on each composition, because none is remembered. The two Date() calls
     * read the clock at that moment, so the event and checkout times follow the current time
     * rather than a fixed one. The BigDecimal.TEN and BigDecimal.ONE passed to the checkout are
     * shared library constants, not new objects. The score entries reuse the participant ids "123"
     * and "1234", pairing 1 with the away entry and 2 with the home entry.
     */
    internal val sampleFooter: @Composable () -> Unit = {
        SoccerSoloMyBetFooterCurrentComposable(
            CurrencyViewCurrency.Currency("HTG", null),
            SoccerSoloCheckoutDetails(
                1L,
                null,
                BigDecimal.TEN,
                BigDecimal.ONE,
                buildList {
                    // 0..1 includes both ends, which gives two iterations and therefore two bets
                    // in the list.
                    for (index in 0..1) {
                        // this@buildList names the builder's MutableList receiver explicitly;
                        // after the block, buildList returns it as a read-only List.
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
                            BigDecimal.valueOf(1.5),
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
        )
    }
}
