package com.belbetec.game.woulib

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.belbetec.game.woulib.screen.home.compose.LocalCrashPalette
import java.math.BigDecimal

/** Background and content colors for a multiplier, picked by its integer range. */
@Composable
fun BigDecimal.toCrashMultiplierColor(): Pair<Color, Color> {
    // toInt drops the fraction, so 2.99 counts as low, 9.5 as normal, 10 as high and 100 as
    // higher.
    return when {
        this.toInt() < 3 -> LocalCrashPalette.current.let { it.multiplierLow to it.multiplierOnLow }
        this.toInt() in 3..9 -> LocalCrashPalette.current.let { it.multiplierNormal to it.multiplierOnNormal }
        this.toInt() in 10..99 -> LocalCrashPalette.current.let { it.multiplierHigh to it.multiplierOnHigh }
        else -> LocalCrashPalette.current.let { it.multiplierHigher to it.multiplierOnHigher }
    }
}
