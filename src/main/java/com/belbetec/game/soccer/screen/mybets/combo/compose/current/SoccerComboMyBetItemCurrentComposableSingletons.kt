/*
 * Holds one composable lambda that draws SoccerComboMyBetItemCurrentComposable from a fixed combo
 * checkout, the points currency, an odd mapper and an error callback. On each run the lambda first
 * assembles the checkout tree, from league and odds through events and scores up to the totals. It
 * then builds a SportsOddMapper on a StringsProvider that wraps the current Android context.
 * Because it reads LocalContext.current, it can only be invoked inside a composition, where that
 * local is provided.
 */
package com.belbetec.game.soccer.screen.mybets.combo.compose.current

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
import com.belbetec.game.soccer.screen.mybets.model.SoccerComboCheckoutDetails
import com.belbetec.playerapp.base.api.model.soccer.SoccerCashOutStatus
import com.belbetec.playerapp.base.api.model.soccer.SportLeague
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.db.entity.SportParticipantEntity
import com.belbetec.playerapp.base.db.entity.SportParticipantScoreEntity
import com.belbetec.playerapp.base.db.entity.SportScoreEntity
import java.math.BigDecimal
import java.util.Date

/** Composable content built from sample checkout data. */
object SoccerComboMyBetItemCurrentComposableSingletons {
    /**
     * oddMapper is built inline without remember, so each recomposition creates a new
     * SportsOddMapper and StringsProvider around the context from LocalContext. onShowError takes
     * a Long and ignores it, so any error the item reports through it has no effect. The checkout
     * differs from the footer's in just two fields: stake is null here and oddStatus is ACTIVE.
     * coeff stays TEN and possibleWin stays ONE. createdAt is Date(), read again on every run of
     * the lambda.
     */
    internal val sampleItem: @Composable () -> Unit = {
        SoccerComboMyBetItemCurrentComposable(
            checkoutDetails = SoccerComboCheckoutDetails(
                id = 1L,
                coeff = BigDecimal.TEN,
                receipt = null,
                bets = List(2) {
                    // Run twice by List(2), this lambda yields two legs equal in every field, both
                    // with id 1L. Each leg pairs an event holding one odd, THREE_WAY_RESULT with
                    // outcome DRAW at price 1.5, with oddDetails naming that same market and
                    // outcome. It sets coeff to ONE, plus a second unnamed ONE whose meaning
                    // follows the Bet constructor's parameter order. The score2 entries reuse the
                    // participant ids, giving 1 to "123" and 2 to "1234".
                    SoccerComboCheckoutDetails.Bet(
                        id = 1L,
                        event = SportEvent(
                            id = 1,
                            sportLeague = SportLeague(
                                id = "L1",
                                null,
                                name = "Premier League",
                            ),
                            null,
                            odds = listOf(
                                SportOddResponse(
                                    id = 1L,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    marketType = Market.THREE_WAY_RESULT,
                                    outcome = Outcome.DRAW,
                                    null,
                                    price = BigDecimal.valueOf(1.5),
                                    active = true,
                                    null,
                                    isLive = false,
                                    null,
                                )
                            ),
                            null,
                            null,
                            eventDate = Date(),
                            score = "LIVE",
                            isLive = true,
                            sport = Sport.Football,
                            shortScore = null,
                            false,
                            1,
                            participants = listOf(
                                SportParticipantEntity(
                                    participantId = "123",
                                    name = "Manchester United",
                                    team = "AWAY_TEAM",
                                ),
                                SportParticipantEntity(
                                    participantId = "1234",
                                    name = "Manchester United",
                                    team = "HOME_TEAM",
                                )
                            ),
                            score2 = SportScoreEntity(
                                score = listOf(
                                    SportParticipantScoreEntity(
                                        id = "123",
                                        score = 1,
                                    ),
                                    SportParticipantScoreEntity(
                                        id = "1234",
                                        score = 2,
                                    ),
                                ),
                                statistic = null,
                            ),
                            result = null,
                        ),
                        marketType = Market.THREE_WAY_RESULT,
                        coeff = BigDecimal.ONE,
                        BigDecimal.ONE,
                        oddDetails = SoccerComboCheckoutDetails.OddDetails(
                            null,
                            null,
                            null,
                            null,
                            null,
                            marketType = Market.THREE_WAY_RESULT,
                            outcome = Outcome.DRAW,
                            null,
                            null,
                            null,
                        ),
                        status = SoccerCheckoutBetStatus.ACCEPTED,
                    )
                },
                bonusFreebetIsUsed = 1,
                currentEvents = 1,
                stake = null,
                freebetStake = null,
                oddStatus = SoccerCashOutStatus.ACTIVE,
                cashoutStatus = null,
                stakeCashout = null,
                possibleWin = BigDecimal.ONE,
                profit = null,
                cashoutFreebetValue = null,
                status = SoccerCheckoutStatus.ACCEPTED,
                roundId = null,
                createdAt = Date(),
                promotionName = null,
                null,
                null,
                null,
            ),
            currency = CurrencyViewCurrency.Points,
            oddMapper = SportsOddMapper(stringsProvider = StringsProvider(context = LocalContext.current)),
            onShowError = { _: Long -> },
        )
    }
}
