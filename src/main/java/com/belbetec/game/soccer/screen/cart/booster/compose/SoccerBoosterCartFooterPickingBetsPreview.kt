/*
 * Renders SoccerBoosterCartFooterCompose in CartState.PickingBets. Its other arguments match the
 * all-accepted footer preview, so the state is the only difference between them.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belbetec.game.soccer.data.manager.cart.CartState
import java.math.BigDecimal

@Preview
@Composable
fun SoccerBoosterCartFooterPickingBetsPreview() {
    SoccerBoosterCartFooterCompose(
        CartState.PickingBets,
        true,
        BigDecimal(100),
        true,
        "Test"
    )
}
