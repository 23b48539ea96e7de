/*
 * Gives composables the multiplier's color pair by delegating straight to toCrashMultiplierColor,
 * with no logic of its own.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.belbetec.game.woulib.toCrashMultiplierColor
import java.math.BigDecimal
import kotlin.Pair

private object CrashMultiplierColor {
    @Composable
    operator fun invoke(multiplier: BigDecimal): Pair<Color, Color> {
        return multiplier.toCrashMultiplierColor()
    }
}
