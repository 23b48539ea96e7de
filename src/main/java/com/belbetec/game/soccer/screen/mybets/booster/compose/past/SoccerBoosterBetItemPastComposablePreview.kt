/*
 * Renders SoccerBoosterBetItemPastComposable from a bet derived from an empty SoccerMyBetsState
 * rather than from literals. The state is created once, and its boosterBets yield the raw bet
 * through andEmpty(). SoccerMyPastBoosterBet.create then turns that bet into the UI model. The
 * currency comes from the same state, so every input of the preview follows whatever createEmpty
 * produces.
 */
package com.belbetec.game.soccer.screen.mybets.booster.compose.past
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.icon
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutStatusInfo
import com.belbetec.game.soccer.screen.mybets.SoccerMyBetsState
import com.belbetec.game.soccer.screen.mybets.adapter.setupSoccerBetStatusLabelForBoosterHistory
import com.belbetec.game.soccer.screen.mybets.booster.SoccerMyPastBoosterBet
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose

@Preview
@Composable
fun Preview() {
    MBAppTheme {
        // run only scopes the local values; its result is the composable call's Unit.
        run {
            // The state is not remembered, so each recomposition builds a fresh empty state and
            // derives the bet again.
            val state = SoccerMyBetsState.createEmpty()
            val bet = state.boosterBets.andEmpty()
            // create receives the raw bet together with presetStatusList and resources, all three
            // taken from the same state instance.
            val uiBet = SoccerMyPastBoosterBet.create(bet, state.presetStatusList, state.resources)

            SoccerBoosterBetItemPastComposable(
                soccerMyBet = uiBet,
                currency = state.currency,
            )
        }
    }
}
