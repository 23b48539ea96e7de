/*
 * Renders SoccerSoloMyBetItemCurrentComposable in MBAppTheme for the IDE with one solo ticket
 * written out in full. The ticket has a single moneyline bet and an event with a live score
 * between two teams that are identical in every field, and the display currency is FreeBet. The
 * odd mapper is a new SoccerSportsOddMapper and the cash-out callback ignores both its arguments,
 * so nothing is fetched or sent while previewing.
 */
package com.belbetec.game.soccer.screen.mybets.solo.compose.current
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview as ComposePreview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.SOCCER_DATE_TIME_FORMATTER
import com.belbetec.base.util.SOCCER_MY_BET_ISSUED_FORMATTER
import com.belbetec.design.R
import com.belbetec.design.component.shape.TicketBottomCutShape
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.BetType
import com.belbetec.game.soccer.data.CollectionPeriod
import com.belbetec.game.soccer.data.LiveScore
import com.belbetec.game.soccer.data.RoundStatus
import com.belbetec.game.soccer.data.SoccerBetType
import com.belbetec.game.soccer.data.SoccerEvent
import com.belbetec.game.soccer.data.SoccerEventStatus
import com.belbetec.game.soccer.data.SoccerLeague
import com.belbetec.game.soccer.data.SoccerRegion
import com.belbetec.game.soccer.data.SoccerRoundStatus
import com.belbetec.game.soccer.data.SoccerSport
import com.belbetec.game.soccer.data.SoccerStake
import com.belbetec.game.soccer.data.SoccerTeam
import com.belbetec.game.soccer.data.icon
import com.belbetec.game.soccer.data.mapper.SoccerSportsOddMapper
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.screen.cart.getTeams
import com.belbetec.game.soccer.screen.mybets.model.SoccerSoloCheckoutDetails
import java.math.BigDecimal

/**
 * ComposePreview is this file's import alias for the androidx Preview annotation, which leaves the
 * name Preview free for the function itself.
 */
@ComposePreview
@Composable
fun Preview() {
    // MBAppTheme wraps the item, so anything the item reads from the theme resolves inside the
    // preview.
    MBAppTheme {
        // The stake is SoccerStake.Value(1), with potential winnings and max payout of 10, a min
        // payout of 0 and no payout yet. Nothing is cashed out, and cashOutAmount and
        // cashOutPartial are null. The ticket status is WIN, the one bet's own status is ACTIVE,
        // and its roundStatus is named "Win" with isWin true. The event is ACTIVE at 1 to 1 and
        // named "Test/Test", and both teams have id "1" and name "Test". start, actual, startTime,
        // created and remoteTime all share one value, and products and positions are empty.
        SoccerSoloMyBetItemCurrentComposable(
            ticket = SoccerSoloCheckoutDetails(
                ticketId = 1,
                stake = SoccerStake.Value(BigDecimal.ONE),
                potentialWinnings = BigDecimal.TEN,
                pin = 123456789,
                payout = null,
                maxPayout = BigDecimal.TEN,
                minPayout = BigDecimal.ZERO,
                ticketStatus = SoccerRoundStatus.WIN,
                cashedOut = false,
                cashOutAmount = null,
                cashOutPartial = null,
                ticketPayoutPermitted = true,
                playerName = "Test testovich",
                creatorBranch = "12345",
                ticketType = SoccerBetType.SOLO,
                eventId = 1L,
                event = SoccerEvent(
                    id = "1",
                    status = SoccerEventStatus.ACTIVE,
                    start = 1763452800000,
                    actual = 1763452800000,
                    liveScore = LiveScore(
                        scoreHome = 1,
                        scoreAway = 1
                    ),
                    sport = SoccerSport(
                        id = "1",
                        name = "Soccer",
                        isActive = true
                    ),
                    region = SoccerRegion(
                        id = "1",
                        sportId = "1",
                        name = "Europe"
                    ),
                    league = SoccerLeague(
                        id = "1",
                        regionId = "1",
                        name = "Premier League",
                        isActive = true
                    ),
                    name = "Test/Test",
                    nameRaw = "Test",
                    externalId = "1",
                    teamHome = SoccerTeam(
                        id = "1",
                        leagueId = "1",
                        name = "Test",
                        nameRaw = "Test"
                    ),
                    teamAway = SoccerTeam(
                        id = "1",
                        leagueId = "1",
                        name = "Test",
                        nameRaw = "Test"
                    )
                ),
                calcType = "T",
                collectionPeriod = CollectionPeriod(
                    id = 1,
                    periodNumber = null
                ),
                startTime = 1763452800000,
                products = emptyList(),
                positions = emptyList(),
                bets = listOf(
                    SoccerSoloCheckoutDetails.Bet(
                        id = 1,
                        odd = BigDecimal.ONE,
                        winnings = BigDecimal.TEN,
                        type = BetType.MONEYLINE,
                        numCombinations = 1,
                        roundStatus = RoundStatus(
                            name = "Win",
                            isWin = true
                        ),
                        combination = "1234",
                        status = SoccerRoundStatus.ACTIVE
                    )
                ),
                status = SoccerRoundStatus.WIN,
                created = 1763452800000,
                remoteTime = 1763452800000
            ),
            currency = CurrencyViewCurrency.FreeBet,
            soccerOddMapper = SoccerSportsOddMapper(),
            onCashOutRequested = { _, _ -> }
        )
    }
}
