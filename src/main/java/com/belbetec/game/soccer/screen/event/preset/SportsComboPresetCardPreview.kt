/*
 * Design-time preview of SoccerComboPresetCard for a combo preset of four legs. All four legs are
 * built from one shared odd and the same event, and the card is shown against a cart holding no
 * bets.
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
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.manager.cart.CartBetInfo
import com.belbetec.game.soccer.screen.bet.SportsBetPressedButton
import com.belbetec.game.soccer.screen.home.presets.PresetBet
import com.belbetec.game.soccer.screen.home.presets.PresetBetConfiguration
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.api.model.soccer.combo.PresetBetType
import java.math.BigDecimal
import java.util.Date

/**
 * This Preview() is private, so it is visible only inside this file. That lets it share its name
 * with the preview in SportsSoloPresetCardPreview.kt, which sits in the same package.
 */
@Composable
@Preview
private fun Preview() {
    // Defines one odd reused by every leg: an active three-way-result odd with value 10, total 10,
    // no outcome and mainLine false. Each leg gets this same object, so changing it here changes
    // all four legs.
    val odd =
        SportOddResponse(
            id = 1,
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
            order = null,
        )
    // MBAppTheme supplies the app theme the card is drawn with.
    MBAppTheme {
        // This is a plain Column with no modifier, so it wraps the card at the size the card
        // measures for itself.
        Column(
            Modifier
        ) {
            // PresetBetConfiguration takes its arguments by position here. Going by the names used
            // in the solo preview, they are the id "1", type COMBO, title and description "Combo",
            // a wager of 10, the list of legs and a null background image URL. All four legs use
            // eventId 1 and Date(), so each shows the moment the preview composed. betsInCart
            // holds no bets and a combo wager of 10, and onClick is empty.
            SoccerComboPresetCard(
                event = PresetBet.Combo(
                    PresetBetConfiguration(
                        "1",
                        PresetBetType.COMBO,
                        "Combo",
                        "Combo",
                        BigDecimal.TEN,
                        listOf(
                            PresetBetConfiguration.PresetBet(
                                betDescription = "Bet details goes here",
                                logoUrl = null,
                                eventId = 1,
                                odd = odd,
                                team1 = "Team Home",
                                team2 = "Team Away",
                                matchDate = Date(),
                                sport = Sport.Football,
                            ),
                            PresetBetConfiguration.PresetBet(
                                betDescription = "Bet details goes here",
                                logoUrl = null,
                                eventId = 1,
                                odd = odd,
                                team1 = "Team Home",
                                team2 = "Team Away",
                                matchDate = Date(),
                                sport = Sport.Football,
                            ),
                            PresetBetConfiguration.PresetBet(
                                betDescription = "Bet details goes here",
                                logoUrl = null,
                                eventId = 1,
                                odd = odd,
                                team1 = "Team Home",
                                team2 = "Team Away",
                                matchDate = Date(),
                                sport = Sport.Football,
                            ),
                            PresetBetConfiguration.PresetBet(
                                betDescription = "Bet details goes here",
                                logoUrl = null,
                                eventId = 1,
                                odd = odd,
                                team1 = "Team Home",
                                team2 = "Team Away",
                                matchDate = Date(),
                                sport = Sport.Football,
                            )
                        ),
                        null
                    )
                ),
                betsInCart = CartBetInfo(listOf(), BigDecimal.TEN),
                onClick = {}
            )
        }
    }
}
