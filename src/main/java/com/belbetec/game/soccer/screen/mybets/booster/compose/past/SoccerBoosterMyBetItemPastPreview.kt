/*
 * Supplies a design-time preview of a whole past booster checkout item. It renders
 * SoccerBoosterMyBetItemPastComposable from two inputs side by side: the raw
 * SoccerBoosterCheckoutDetails and a list of preformatted SoccerMyPastBoosterBet rows, with points
 * as the display currency. The details object is built the same way as in the footer preview, as
 * two equal bets from one List(2) lambda, except that the booster number here is "88". The single
 * formatted row repeats values from that model as strings, so the two inputs agree wherever their
 * fields overlap.
 */
package com.belbetec.game.soccer.screen.mybets.booster.compose.past

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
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

/**
 * The tooling renders this parameterless function directly. Dates in the model come from Date(),
 * LocalDate.now() and LocalTime.now(), so the checkout, game and draw times change with each
 * render. The row's drawDate is a fixed string, so the model's times and the row's text date come
 * from different sources and need not match.
 */
@Preview
@Composable
fun SoccerBoosterMyBetItemPastPreview() {
    // details.odds has two entries but bets holds one row, so the model and the row list passed
    // together have different lengths. The row mirrors the model by hand: lotteryNumber "88"
    // equals the booster number, eventName joins the two team names with " vs ", and league copies
    // the league name. Its numeric strings are all "1", in line with the BigDecimal.ONE
    // coefficients. Every flag is true and status is ACCEPTED, while isBooster stays false on the
    // details.
    SoccerBoosterMyBetItemPastComposable(
        details = SoccerBoosterCheckoutDetails(
            isBooster = false,
            losses = BigDecimal.TEN,
            odds = List(2) { idx ->
                SoccerBoosterCheckoutDetails.Bet(
            id = BigDecimal.ONE,
            checkoutDate = Date(),
            userId = 1,
            updatedByUserId = BigDecimal.ONE,
            oddInfo =  SoccerBoosterCheckoutDetails.OddDetails(
                marketDescription = null,
                outcomeDescription = null,
                marketTypeId = null,
                outcomeId = null,
                outcomeTypeId = null,
                market = Market.THREE_WAY_RESULT,
                outcome = Outcome.DRAW,
                outcomeParams = null,
                marketParams = null
            ),
            betId = null,
            eventId = null,
            status = SoccerCheckoutBetStatus.ACCEPTED,
            coefficient = BigDecimal.ONE,
            event = SportEvent(
                id = 1,
                league = SportLeague("L1", null, name = "Premier League"),
                opponent1 = null,
                odds = listOf(
                    SportOddResponse(
                        outcomeId = 1,
                        outcomeTypeId = null,
                        outcomeDescription = null,
                        competitor = null,
                        outcomeParams = null,
                        marketId = null,
                        market = Market.THREE_WAY_RESULT,
                        outcome = Outcome.DRAW,
                        marketTypeId = null,
                        oddValue = BigDecimal.valueOf(1.5),
                        isChangedOddValue = true,
                        marketDescription = null,
                        marketIsAvailable = false,
                        marketParams = null,
                    )
                ),
                opponent2 = null,
                marketsCount = null,
                matchTime = null,
                gameDate = Date(),
                periodStatus = "LIVE",
                isAvailable = true,
                sport = Sport.Football,
                mybetsEventId = null,
                isEnding = false,
                position = 1,
                teams = listOf(
                    SportParticipantEntity(
                        id = "123",
                        name = "Manchester United",
                        resultCode = "AWAY_TEAM"
                    ),
                    SportParticipantEntity(
                        id = "1234",
                        name = "Manchester United",
                        resultCode = "HOME_TEAM"
                    )
                ),
                score = SportScoreEntity(
                    null,
                    results = listOf(
                        SportParticipantScoreEntity(
                            participantId = "123",
                            result = 1
                        ),
                        SportParticipantScoreEntity(
                            participantId = "1234",
                            result = 2
                        )
                    )
                )
            ),
            bonus = SoccerBoosterCheckoutDetails.LotteryBooster(
                SoccerBoosterCheckoutDetails.LotteryDraw(
                    id = 1,
                    lottery = LotteryResponse(
                        id = 1,
                        name = "Loto",
                        logo = null
                    ),
                    drawDateTime = DrawDateTimeResponse(
                        date = LocalDate.now(),
                        drawTime = DrawTime(
                            startTime = LocalTime.now(),
                            endTime = LocalTime.now(),
                            shortTimeZone = "PM"
                        ),
                        createdAt = Date(),
                        updatedAt = Date(),
                        timeZone = "UTC"
                    ),
                    results = null
                ),
                boosterNumber = "88",
                personalCoefficient = BigDecimal.ONE,
                minCoefficient = BigDecimal.ONE,
                commissionPercent = BigDecimal.ONE,
                                            bonusPercent = null,
                wonAmount = null,
                betId = null
            )
        )},
            checkoutDate = Date(),
            userId = 1,
            updatedByUserId = BigDecimal.ONE,
            betId = null,
            status = SoccerCheckoutStatus.ACCEPTED,
            payoutCollectedAt = null,
            payoutCollected= null
        ),
        bets = listOf(
            SoccerMyPastBoosterBet(
                receiptNote = "1234567",
                eventName = "Manchester United vs Manchester United",
                betInfo = "1",
                amount = "1",
                gain = "1",
                multiplier = "1",
                status = SoccerCheckoutBetStatus.ACCEPTED,
                boosterApplied = true,
                sport = Sport.Football,
                league = "Premier League",
                lotteryNumber = "88",
                lotteryAccepted = true,
                lotteryAmount = "1",
                lotteryPersonalCoefficient = "1",
                lotteryMinCoefficient = "1",
                lotteryBonusPercent = "1",
                lotteryMultiplier = "1",
                lotteryCommissionPercent = "1",
                lotteryPotentialPayout = "1",
                lotteryWonAmount = "1",
                lotteryPayout = "1",
                payoutCollected = true,
                payoutCanCollect = true,
                betRefunded = true,
                drawDate = "2022-01-01"
            )
        ),
        currencyViewCurrency = CurrencyViewCurrency.Points
    )
}
