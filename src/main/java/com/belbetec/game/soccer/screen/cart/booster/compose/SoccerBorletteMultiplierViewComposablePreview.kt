/*
 * Renders SoccerBorletteMultiplierViewComposable with the whole numbers 10, 20 and 30 for double,
 * triple and quadruple.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun SoccerBorletteMultiplierViewComposablePreview() {
    SoccerBorletteMultiplierViewComposable(
        double = 10,
        triple = 20,
        quadruple = 30,
    )
}
