/*
 * Design-time previews of the solo-bet cart, both inside MBAppTheme. One renders the whole bets
 * list and the other a single bet item. Their bets are built from SOCCER_BET_0, SOCCER_BET_2 and
 * SOCCER_MATCH_0, and their callbacks are no-op lambdas, so nothing tapped in a preview reaches a
 * view model.
 */
package com.belbetec.game.soccer.screen.cart.single.compose
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.SOCCER_DATE_TIME_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orFalse
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.design.R as DesignR
import com.belbetec.design.component.shape.TicketBottomCutShape
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.icon
import com.belbetec.game.soccer.data.toSport
import com.belbetec.game.soccer.data.manager.cart.CartState
import com.belbetec.game.soccer.data.manager.cart.CartStateCombined
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.screen.cart.OddValueChange
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutStatusInfo
import com.belbetec.game.soccer.screen.cart.getTeams
import com.belbetec.game.soccer.screen.cart.setupSoccerCartBetStatusLabel
import com.belbetec.playerapp.base.db.entity.FixtureOddKey
import com.belbetec.playerapp.base.db.entity.SoccerBet
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Renders SoccerSoloBetsCartView with two bets, both built against SOCCER_MATCH_0, so the list
 * shows two items from one match.
 */
@Preview
@Composable
fun PreviewSoloBetsList() {
    // Wrapping the cart views in MBAppTheme draws them under the same app theme they use on
    // screen.
    MBAppTheme() {
        // The cart state is CartState.PickingBets and showEmptyState is false, so the filled list
        // is drawn rather than an empty state. The manager is null, so no
        // SoccerMarketConfigurationManager is handed to the views. Gems is the currency the
        // amounts are shown in.
        SoccerSoloBetsCartView(
            cartState = CartStateCombined(
                2,
                CartState.PickingBets
            ),
            showEmptyState = false,
            bets = listOf(SOCCER_BET_0.getSoccerBet(SOCCER_MATCH_0), SOCCER_BET_2.getSoccerBet(SOCCER_MATCH_0)),
            manager = null,
            onOddEditingRequested = {},
            onOddReAddingRequested = {},
            onOddDeletionRequested = {},
            currency = CurrencyViewCurrency.Gems,
        )
    }
}

/**
 * Renders one SoccerSoloBetItemView on its own, using the same first bet as the list preview, so
 * an item can be checked without the list around it.
 */
@Preview
@Composable
fun PreviewSoloBet() {
    // Uses the same theme wrapper as the list preview, so the two previews are drawn alike and can
    // be compared.
    MBAppTheme() {
        // The edit, re-add and delete callbacks are empty lambdas, so tapping those controls in
        // interactive preview does nothing. The manager is again null and the currency is again
        // Gems.
        SoccerSoloBetItemView(
            bet = SOCCER_BET_0.getSoccerBet(SOCCER_MATCH_0),
            manager = null,
            onOddEditingRequested = {},
            onOddReAddingRequested = {},
            onOddDeletionRequested = {},
            currency = CurrencyViewCurrency.Gems,
        )
    }
}
