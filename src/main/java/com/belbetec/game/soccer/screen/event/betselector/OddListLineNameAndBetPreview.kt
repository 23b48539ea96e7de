/*
 * Design-time preview of OddListLineNameAndBet. A live football event and one odd valued 10 are
 * turned into an OddInfo and drawn with no bets in the cart.
 */
package com.belbetec.game.soccer.screen.event.betselector
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.OddInfo
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.toOddInfo
import com.belbetec.game.soccer.data.manager.cart.CartBet
import com.belbetec.game.soccer.data.mapper.makeOddInfo
import com.belbetec.game.soccer.screen.bet.SportsBetButtonHorizontal
import com.belbetec.playerapp.base.api.model.soccer.SportLeague
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.db.entity.SportParticipantEntity
import java.math.BigDecimal
import java.util.Date

/**
 * This is a public Preview in the betselector package. It does not clash with the details screen's
 * Preview, since that one sits in another package.
 */
@Preview
@Composable
fun Preview() {
    // Builds a live, non-prematch football event with no odds, no participants and no score. The
    // last two arguments are passed by position after named ones. Kotlin allows that only while
    // every named argument stays in its declared place, so reordering the named arguments here
    // stops the call from compiling.
    val sportEvent = SportEvent(
        id = 1,
        sportLeague = SportLeague("1", null, title = "Sport League"),
        tournament = null,
        odds = listOf<SportOddResponse>(),
        sportGameInfo = null,
        score = null,
        updateDate = Date(),
        status = "LIVE",
        prematch = false,
        sport = Sport.Football,
        order = null,
        isSimple = false,
        gameId = 1,
        participants = listOf<SportParticipantEntity>(),
        null,
        null,
    )
    MBAppTheme {
        // makeOddInfo returns a nullable OddInfo, and the !! turns a null into a
        // NullPointerException, so the preview fails to render instead of drawing an empty line.
        // The filter lambda returns true for every odd, betsInCart is empty, and the click handler
        // does nothing.
        OddListLineNameAndBet(
            title = "Some title",
            info = SportOddResponse(
                id = 1L,
                playerId = null,
                playerName = null,
                awayScore = null,
                homeScore = null,
                margin = null,
                market = Market.THREE_WAY_RESULT,
                order = null,
                outcome = BigDecimal.TEN,
                total = BigDecimal.TEN,
                valueOfOdd = BigDecimal.TEN,
                active = null,
                handicap = false,
                mainLine = null
            ).makeOddInfo(
                betButtonTitle = "Some button title",
                cartTitle = "Some cart title",
                groupTitle = "Some group title",
                fixture = sportEvent,
                multiplier = BigDecimal.valueOf(1.5),
            )!!,
            betsInCart = listOf(),
            oddFilterCheck = { true },
            onOddClicked = {}
        )
    }
}
