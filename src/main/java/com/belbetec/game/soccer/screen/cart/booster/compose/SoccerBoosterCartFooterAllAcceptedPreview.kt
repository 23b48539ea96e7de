/*
 * Renders SoccerBoosterCartFooterCompose in the CartState.AllBetsAreAccepted state, with two true
 * flags, an amount of 100 and the text "Test".
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belbetec.game.soccer.data.manager.cart.CartState
import java.math.BigDecimal

@Preview
@Composable
fun SoccerBoosterCartFooterAllAcceptedPreview() {
    SoccerBoosterCartFooterCompose(
        CartState.AllBetsAreAccepted,
        true,
        BigDecimal(100),
        true,
        "Test"
    )
}
