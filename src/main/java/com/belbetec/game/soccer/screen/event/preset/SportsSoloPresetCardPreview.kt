/*
 * Design-time preview of SoccerSoloPresetCard for a single preset with one leg, drawn inside
 * MBAppTheme against a cart that holds no bets.
 */
package com.belbetec.game.soccer.screen.event.preset
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.belbetec.base.util.orZero
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.manager.cart.CartBetInfo
import com.belbetec.game.soccer.data.toEmptyTitleOddInfo
import com.belbetec.game.soccer.screen.bet.SportsBetPressedButton
import com.belbetec.game.soccer.screen.home.presets.PresetBet
import com.belbetec.game.soccer.screen.home.presets.PresetBetConfiguration
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.api.model.soccer.combo.PresetBetType
import java.math.BigDecimal
import java.util.Date

/**
 * This Preview() is private, so it is visible only within this file. That lets the combo card's
 * preview in the same package also be called Preview() without a clash.
 */
@Preview
@Composable
private fun Preview() {
    // Defines the leg's odd: an active three-way-result odd with value 10 and total 10, no
    // outcome, no handicap and mainLine false.
    val odds = SportOddResponse(
        id = 1L,
        playerId = null,
        playerName = null,
        awayScore = null,
        homeScore = null,
        margin = null,
        market = Market.THREE_WAY_RESULT,
        outcome = null,
        total = BigDecimal.TEN,
        valueOfOdd = BigDecimal.TEN,
        active = true,
        handicap = null,
        mainLine = false,
        order = null
    )
    // The card is drawn in the app theme given by MBAppTheme.
    MBAppTheme {
        // This Column has no modifier, so it wraps the card at the card's own size.
        Column {
            // PresetBet.Single wraps a SIMPLE configuration with a wager of 10 and one leg. The
            // arguments are named here, so their order could change without changing the call's
            // meaning. matchDate is Date(), taken at composition, so the date shown follows the
            // render time. betsInCart is empty with a combo wager of 10, and onClick does nothing.
            SoccerSoloPresetCard(
                event = PresetBet.Single(
                    presetInt = PresetBetConfiguration(
                        id = "1",
                        betType = PresetBetType.SIMPLE,
                        title = "Solo",
                        description = "Solo",
                        wager = BigDecimal.TEN,
                        bets = listOf(
                            PresetBetConfiguration.PresetBet(
                                betDescription = "Bet details goes here",
                                logoUrl = null,
                                eventId = 1,
                                odd = odds,
                                team1 = "Team Home",
                                team2 = "Team Away",
                                matchDate = Date(),
                                sport = Sport.Football
                            )
                        ),
                        backgroundImageUrl = null
                    )
                ),
                betsInCart = CartBetInfo(
                    bets = listOf(),
                    comboWager = BigDecimal.TEN
                ),
                onClick = {}
            )
        }

    }
}
