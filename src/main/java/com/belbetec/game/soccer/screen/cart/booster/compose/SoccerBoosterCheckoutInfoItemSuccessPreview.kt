/*
 * Renders SoccerBoosterCheckoutInfoItemView with a CheckoutInfo item whose success flag is true,
 * showing the successful checkout case.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem

@Preview
@Composable
fun SoccerBoosterCheckoutInfoItemSuccessPreview() {
    SoccerBoosterCheckoutInfoItemView(bet = SoccerBoosterCartItem.CheckoutInfo(success = true))
}
