/*
 * Renders the whole SoccerBoosterBetsCartView for a Solo cart in CartState.PickingBets. It is the
 * only preview here that shows several item kinds together. The items list holds a Number item
 * carrying one "55" number bet, followed by a ReadyToAddBet item. Both wrap bets whose title and
 * some odd fields are null, so the preview also shows how the view handles those nulls. Five empty
 * lambdas fill the cart's callbacks, and the amounts use CurrencyViewCurrency.Points rather than a
 * named currency.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.common.deeplink.SoccerCartType
import com.belbetec.game.soccer.data.manager.cart.CartState
import com.belbetec.game.soccer.data.manager.cart.CartStateCombined
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import com.belbetec.game.soccer.screen.cart.booster.holder.BorletteConfigHolder
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterNumberBet
import java.math.BigDecimal
import java.util.Date

/**
 * Preview functions take no parameters, so the cart state, items and callbacks are all fixed here.
 */
@Preview
@Composable
fun SoccerBoosterCartPreview() {
    // CartStateCombined pairs the cart type with the cart state; changing either field here
    // previews another mode of the cart. All three multipliers are ONE, so unlike the single-item
    // previews the view's output can't show which multiplier it read.
    SoccerBoosterBetsCartView(
        CartStateCombined(
            cartType = SoccerCartType.Solo,
            cartState = CartState.PickingBets
        ),
        true,
        listOf(
            SoccerBoosterCartItem.Number(
                SoccerBoosterBet(
                    -1L,
                    SportOddResponse(
                        1L, null, null, null, null, null,
                        Market.THREE_WAY_RESULT, null,
                        null, BigDecimal.TEN, true, null, false, 1
                    ),
                    1,
                    null,
                    "Cart Title",
                    BigDecimal.TEN,
                    "Group Title",
                    "Team Home",
                    "Team Away",
                    Date(),
                    BigDecimal.TEN,
                    1,
                    Sport.Football.value
                ),
                SoccerBoosterNumberBet(-1L, 10L, "55", BigDecimal.TEN, true, 1L, 1)
            ),
            SoccerBoosterCartItem.ReadyToAddBet(
                SoccerBoosterBet(
                    -1L,
                    SportOddResponse(
                        1L, null, null, null, null, null,
                        Market.THREE_WAY_RESULT, null,
                        null, BigDecimal.TEN, true, null, false, 1
                    ),
                    1,
                    null,
                    "Cart Title",
                    BigDecimal.TEN,
                    "Group Title",
                    "Team Home",
                    "Team Away",
                    Date(),
                    BigDecimal.TEN,
                    1,
                    Sport.Football.value
                )
            )
        ),
        null,
        BorletteConfigHolder(
            multiplier1 = BigDecimal.ONE,
            multiplier2 = BigDecimal.ONE,
            multiplier3 = BigDecimal.ONE,
        ),
        {},
        {},
        {},
        {},
        {},
        CurrencyViewCurrency.Points
    )
}
