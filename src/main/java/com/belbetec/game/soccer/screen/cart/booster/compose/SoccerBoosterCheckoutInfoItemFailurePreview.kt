/*
 * Renders SoccerBoosterCheckoutInfoItemView with a CheckoutInfo item whose success flag is false,
 * showing the failed checkout case.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem

@Preview
@Composable
fun SoccerBoosterCheckoutInfoItemFailurePreview() {
    SoccerBoosterCheckoutInfoItemView(bet = SoccerBoosterCartItem.CheckoutInfo(success = false))
}
