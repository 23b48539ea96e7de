/*
 * Holds a composable lambda that draws one unlocked, unselected SportsBetPressedButton with
 * multiplier 100 and a click handler that does nothing.
 */
package com.belbetec.game.soccer.screen.bet

import androidx.compose.runtime.Composable
import java.math.BigDecimal

internal val sportsBetPresetButtonLambda: @Composable () -> Unit = {
    SportsBetPressedButton(
        multiplier = BigDecimal(100),
        unlocked = true,
        selected = false,
        onClick = {}
    )
}
