/*
 * Keeps composable lambdas for the combo bet footer as object-level vals, so every access returns
 * the same instance. A few small pieces (a currency view, an icon and empty content) fit any slot
 * that expects a @Composable () -> Unit, and they share no state. The largest lambda draws
 * SoccerComboMyBetFooterCurrentComposable. It builds its whole SoccerComboCheckoutDetails tree
 * inline on every run, from league and odd through event, participants and scores up to the
 * checkout totals. None of the lambdas depends on another or on a call order, though each must run
 * inside a composition.
 */
package com.belbetec.game.soccer.screen.mybets.combo.compose.current

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.R
import com.belbetec.common.api.model.Outcome
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.screen.mybets.model.SoccerComboCheckoutDetails
import com.belbetec.playerapp.base.api.model.soccer.SoccerCashOutStatus
import com.belbetec.playerapp.base.api.model.soccer.SportLeague
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.db.entity.SportParticipantEntity
import com.belbetec.playerapp.base.db.entity.SportParticipantScoreEntity
import com.belbetec.playerapp.base.db.entity.SportScoreEntity
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose
import java.math.BigDecimal
import java.util.Date

/** Composable content for the combo bet footer, partly built from sample checkout data. */
object SoccerComboMyBetFooterCurrentComposableSingletons {
    /**
     * Points currency view tinted white, the same tint as lockIcon.
     */
    internal val whitePointsCurrency: @Composable () -> Unit = {
        CurrencyViewCompose(
            currency = CurrencyViewCurrency.Points,
            color = LotoColor.white,
        )
    }

    /**
     * Its body is empty, so invoking it emits no UI; it suits a parameter that must receive a
     * composable lambda but should draw nothing.
     */
    internal val emptyContent: @Composable () -> Unit = {
    }

    /**
     * Also empty and emits nothing, like emptyContent.
     */
    internal val secondEmptyContent: @Composable () -> Unit = {
    }

    /**
     * Loads the filled lock drawable from the common resources and makes it 16.dp square, since
     * size sets both width and height. contentDescription is null, so accessibility services treat
     * the icon as decorative and announce nothing for it.
     */
    internal val lockIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_lock_filled),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp),
            tint = LotoColor.white,
        )
    }

    /**
     * Draws the footer with a Currency built from the string "HTG" and a checkout whose stake and
     * coeff are both BigDecimal.TEN and whose possibleWin is ONE. Compared with the checkout in
     * SoccerComboMyBetItemCurrentComposableSingletons, only two fields differ: stake is TEN here
     * instead of null, and oddStatus is LOCKED instead of ACTIVE. createdAt is Date(), so it takes
     * the current time on each run of the lambda. The unnamed null arguments are positional;
     * Kotlin accepts them after named ones only while each sits in its declared slot, so
     * reordering constructor parameters would shift them.
     */
    internal val sampleFooter: @Composable () -> Unit = {
        SoccerComboMyBetFooterCurrentComposable(
            currency = CurrencyViewCurrency.Currency("HTG"),
            checkoutDetails = SoccerComboCheckoutDetails(
                id = 1L,
                coeff = BigDecimal.TEN,
                receipt = null,
                bets = List(2) {
                    // List(2) calls this lambda twice and yields two Bet objects with identical
                    // contents, both with id 1L, so the checkout holds two equal legs. Each event
                    // carries one active, non-live odd on THREE_WAY_RESULT with outcome DRAW at
                    // price 1.5, and oddDetails repeats that market and outcome. The score entries
                    // reuse the participant ids: "123", the AWAY_TEAM entry, gets 1 and "1234",
                    // the HOME_TEAM entry, gets 2. eventDate is Date(), evaluated again for each
                    // leg.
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
                stake = BigDecimal.TEN,
                freebetStake = null,
                oddStatus = SoccerCashOutStatus.LOCKED,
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
        )
    }
}
