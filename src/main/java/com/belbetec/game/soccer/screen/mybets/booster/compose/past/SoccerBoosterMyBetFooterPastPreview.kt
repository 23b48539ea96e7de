/*
 * Supplies a design-time preview of the footer of a past booster checkout. It renders
 * SoccerBoosterMyBetFooterPastComposable from a raw SoccerBoosterCheckoutDetails instead of
 * preformatted strings. The checkout holds two bets built by one List(2) lambda from the same
 * literals. Each bet pairs a three-way-result draw pick on a sport event with a lottery booster
 * bonus. Amounts are BigDecimal constants and the currency is a Currency wrapper around a code
 * string, so the composable receives unformatted numbers together with the currency to show them
 * in.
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
 * The tooling calls this parameterless function directly. The data uses Date(), LocalDate.now()
 * and LocalTime.now(), so every checkout, game and draw time in the render is the moment the
 * preview is drawn. The draw's start and end times come from two separate now() calls and differ
 * only by the time between them.
 */
@Preview
@Composable
fun SoccerBoosterMyBetFooterPastPreview() {
    // The checkout sets isBooster to false while each bet still carries a LotteryBooster, and
    // losses is ten. Each bet's coefficient is one, against an event odd of 1.5. The two team
    // entries share a name but differ in id and resultCode, and the score results refer to them by
    // participantId: "123" (AWAY_TEAM) maps to 1 and "1234" (HOME_TEAM) maps to 2. ACCEPTED is the
    // status on both the checkout and each bet, and payoutCollected and payoutCollectedAt stay
    // null.
    SoccerBoosterMyBetFooterPastComposable(
        currency = CurrencyViewCurrency.Currency("HTG"),
        checkout = SoccerBoosterCheckoutDetails(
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
                boosterNumber = "1234567",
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
        )
    )
}
