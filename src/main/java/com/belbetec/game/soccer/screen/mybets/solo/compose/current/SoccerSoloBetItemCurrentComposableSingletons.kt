/*
 * Provides ready-made composable lambdas for the current solo bet item: a white points-currency
 * label, two lambdas that draw nothing, a small white lock icon, and an item built from fixed
 * values. Each lambda is stored once in a singleton object, so every caller that reuses one of
 * these values gets the same function instance rather than a new lambda per use. The item lambda
 * reads the local Android context and builds a strings provider and an odds mapper from it. It
 * then assembles a checkout with two bets around one live football event and hands all of it to
 * SoccerSoloBetItemCurrentComposable. None of these values keeps state between compositions.
 */
package com.belbetec.game.soccer.screen.mybets.solo.compose.current

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.R
import com.belbetec.common.api.model.Outcome
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.common.resources.StringsProvider
import com.belbetec.design.theme.LotoColor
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
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose
import java.math.BigDecimal
import java.util.Date

/**
 * Like any Kotlin object, it is initialized on first access; its members are internal, so only
 * code in the same module can reach them.
 */
object SoccerSoloBetItemCurrentComposableSingletons {
    /**
     * Draws the points currency through CurrencyViewCompose in white; no modifier is passed here.
     */
    internal val whitePointsCurrency: @Composable () -> Unit = {
        CurrencyViewCompose(
            CurrencyViewCurrency.Points,
            color = LotoColor.white
        )
    }

    /**
     * Emits no UI, so passing it to a composable slot leaves that slot empty.
     */
    internal val emptyContent: @Composable () -> Unit = {}

    /**
     * Also renders nothing, kept as a separate instance from emptyContent.
     */
    internal val secondEmptyContent: @Composable () -> Unit = {}

    /**
     * Shows the filled lock drawable at a fixed 16 dp, tinted white; the null contentDescription
     * marks it as decorative, so accessibility services do not announce it.
     */
    internal val lockIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_lock_filled),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = LotoColor.white
        )
    }

    /**
     * Builds its inputs on every composition because nothing is wrapped in remember. A
     * recomposition therefore creates a new StringsProvider, SportsOddMapper and data objects, and
     * each Date() takes the time of that pass. soccerSoloCheckoutViewBet is passed on its own as
     * the third argument, apart from the checkout's list. It repeats the listed bets' values
     * except that its fourth argument is null instead of BigDecimal.ONE, and all of these bets
     * carry CASHED_OUT with an ACTIVE cash-out status. The event's participants and score entries
     * share the ids "123" and "1234", pairing a score of 1 with the away entry and 2 with the home
     * entry. The last argument ignores both ids, so invoking it does nothing.
     */
    internal val sampleBetItem: @Composable () -> Unit = {
        val context = LocalContext.current
        val localizedStrings =
            StringsProvider(context)
        val soccerSportsOddMapper =
            SportsOddMapper(localizedStrings)
        val soccerSoloCheckoutViewBet =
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
                SoccerCheckoutBetStatus.CASHED_OUT,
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
        val soccerSoloCheckoutDetails =
            SoccerSoloCheckoutDetails(
                1L,
                null,
                BigDecimal.TEN,
                BigDecimal.ONE,
                buildList {
                    // The inclusive range 0..1 runs twice, so the checkout holds exactly two bets
                    // with identical values.
                    for (index in 0..1) {
                        // The label makes the add target the list builder's receiver, the
                        // MutableList that buildList turns into the returned read-only list.
                        this@buildList.add(
                            SoccerSoloCheckoutDetails.Bet(
                                1L,
                                BigDecimal.ONE,
                                null,
                                BigDecimal.ONE,
                                null,
                                SoccerCashOutStatus.ACTIVE,
                                BigDecimal.ONE,
                                BigDecimal.ONE,
                                null,
                                SoccerCheckoutBetStatus.CASHED_OUT,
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
        SoccerSoloBetItemCurrentComposable(
            soccerSoloCheckoutDetails,
            CurrencyViewCurrency.Points,
            soccerSoloCheckoutViewBet,
            soccerSportsOddMapper,
            { checkoutId: Long, betId: Long -> }
        )
    }
}
