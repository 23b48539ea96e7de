/*
 * Keeps one composable lambda that builds a SoccerBoosterCheckoutDetails and passes it to
 * SoccerBoosterMyBetFooterCurrentComposable. The checkout holds two equal Bet entries. Each Bet
 * nests an OddDetails, a SportEvent with one SportOddResponse, two participants and a score, and a
 * LotteryBooster with its draw. Every value is a literal, a BigDecimal constant, null, or a
 * reading of the current clock. Nothing is loaded from storage or the network, so the footer
 * receives fully nested data from this code alone.
 */
package com.belbetec.game.soccer.screen.mybets.booster.compose.current

import androidx.compose.runtime.Composable
import com.belbetec.common.api.model.Outcome
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.DrawTime
import com.belbetec.common.config.LotteryResponse
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.screen.mybets.model.SoccerBoosterCheckoutDetails
import com.belbetec.playerapp.base.api.model.soccer.SportLeague
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.db.entity.SportParticipantEntity
import com.belbetec.playerapp.base.db.entity.SportParticipantScoreEntity
import com.belbetec.playerapp.base.db.entity.SportScoreEntity
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalTime
import java.util.Date

// Sample content for previewing the footer of a current booster checkout with two bets.
object SoccerBoosterMyBetFooterCurrentComposableSingletons {
    /**
     * The arguments are all positional, and many neighbours share a type, such as runs of null or
     * BigDecimal.ONE. Reordering or inserting a parameter in any of these constructors can
     * therefore compile unchanged while shifting values into other fields. Date(), LocalDate.now()
     * and LocalTime.now() sit inside the lambda body. Because of that, each invocation reads the
     * clock again. The two LocalTime.now() calls given to DrawTime are separate reads and need not
     * return equal times.
     */
    internal val sampleFooter: @Composable () -> Unit = {
        SoccerBoosterMyBetFooterCurrentComposable(
            SoccerBoosterCheckoutDetails(
                false,
                BigDecimal.TEN,
                null,
                List(2) {
                    // List(2) runs this block once for index 0 and once for index 1 and never uses
                    // the index. The result is two distinct Bet objects with equal contents. The
                    // OddDetails and the event's SportOddResponse both carry
                    // Market.THREE_WAY_RESULT with Outcome.DRAW, so the bet's selection matches
                    // the event's single odd, whose value is 1.5. The participant ids "123" and
                    // "1234" are reused in the SportParticipantScoreEntity list with scores 1 and
                    // 2. That lets any code matching scores to participants by that string find
                    // one score for each.
                    SoccerBoosterCheckoutDetails.Bet(
                        BigDecimal.ONE,
                        Date(),
                        1L,
                        BigDecimal.ONE,
                        SoccerBoosterCheckoutDetails.OddDetails(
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
                        null,
                        null,
                        SoccerCheckoutBetStatus.ACCEPTED,
                        BigDecimal.ONE,
                        SportEvent(
                            1,
                            SportLeague("L1", null, "Premier League"),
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
                        SoccerBoosterCheckoutDetails.LotteryBooster(
                            SoccerBoosterCheckoutDetails.LotteryDraw(
                                1L,
                                LotteryResponse(1L, "Loto", null),
                                DrawDateTimeResponse(
                                    LocalDate.now(),
                                    DrawTime(LocalTime.now(), LocalTime.now(), "PM"),
                                    Date(),
                                    Date(),
                                    "UTC",
                                ),
                                null,
                            ),
                            "1234567",
                            BigDecimal.ONE,
                            BigDecimal.ONE,
                            BigDecimal.ONE,
                            null,
                            null,
                            null,
                        ),
                    )
                },
                Date(),
                1L,
                BigDecimal.ONE,
                SoccerCheckoutStatus.ACCEPTED,
                null,
                null,
            ),
        )
    }
}
