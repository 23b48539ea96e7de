/*
 * Keeps one composable lambda that calls SoccerBoosterMyBetItemCurrentComposable with three
 * things: a SoccerBoosterCheckoutDetails, a list of SoccerMyPastBoosterBet, and the Points
 * currency. The checkout nests two equal Bet entries, each with an OddDetails, a SportEvent
 * carrying one odd, two participants, a score, and a LotteryBooster with its draw. The list holds
 * a single past bet whose strings echo values from that checkout. Every value is a literal, a
 * BigDecimal constant, null, or a clock reading. The item composable therefore receives nested
 * data of full shape without any loading.
 */
package com.belbetec.game.soccer.screen.mybets.booster.compose.current

import androidx.compose.runtime.Composable
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.Outcome
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.DrawTime
import com.belbetec.common.config.LotteryResponse
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.screen.mybets.booster.SoccerMyPastBoosterBet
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

// Sample content for previewing a current booster checkout item with its remote bets.
object SoccerBoosterMyBetItemCurrentComposableSingletons {
    /**
     * Arguments are passed by position throughout, and adjacent parameters often share a type,
     * such as null runs, BigDecimal.ONE runs, and the many "1" strings in the past bet. A change
     * to any constructor's parameter order can still compile while moving values into other
     * fields. Here the currency is the last argument, whereas
     * SoccerBoosterBetItemCurrentComposable takes it first. Date(), LocalDate.now() and
     * LocalTime.now() are evaluated inside the lambda, so each invocation reads the clock afresh.
     */
    internal val sampleItem: @Composable () -> Unit = {
        SoccerBoosterMyBetItemCurrentComposable(
            SoccerBoosterCheckoutDetails(
                false,
                BigDecimal.TEN,
                null,
                List(2) {
                    // List(2) calls this block for indices 0 and 1 and ignores the index. This
                    // yields two separate Bet objects with identical contents, while the past-bet
                    // list below has only one entry, so the two collections differ in size. The
                    // OddDetails and the event's SportOddResponse both use Market.THREE_WAY_RESULT
                    // with Outcome.DRAW, and the event's odd value is 1.5. The participant ids
                    // "123" and "1234" reappear in the score list with scores 1 and 2. The
                    // LotteryBooster string "88" is the same string the past bet carries in its
                    // eleventh position. The past bet's event name joins the two participant names
                    // with " vs ".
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
                            "88",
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
            listOf(
                SoccerMyPastBoosterBet(
                    "1234567",
                    "Manchester United vs Manchester United",
                    "1",
                    "1",
                    "1",
                    "1",
                    SoccerCheckoutBetStatus.ACCEPTED,
                    true,
                    Sport.Football,
                    "Premier League",
                    "88",
                    true,
                    "1",
                    "1",
                    "1",
                    "1",
                    "1",
                    "1",
                    "1",
                    "1",
                    "1",
                    true,
                    true,
                    true,
                    "2022-01-01",
                ),
            ),
            CurrencyViewCurrency.Points,
        )
    }
}
