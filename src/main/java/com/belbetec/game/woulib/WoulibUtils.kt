/*
 * Maps a crash multiplier to a Compose colour pair, a colour resource or a background drawable.
 * All of them use the same bands of its integer part: below 3, 3 to 9, 10 to 99, and 100 or more.
 */
package com.belbetec.game.woulib

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.belbetec.game.woulib.screen.home.compose.LocalCrashPalette
import java.math.BigDecimal

/** Background and content colors for a multiplier, picked by its integer range. */
@Composable
fun BigDecimal.toCrashMultiplierColor(): Pair<Color, Color> {
    // toInt drops the fraction, so 2.99 is low, 3.0 and 9.99 are normal, 99.5 is high and 100 is
    // higher. Negative values fall in the low band.
    return when {
        this.toInt() < 3 -> LocalCrashPalette.current.let { it.multiplierLow to it.multiplierOnLow }
        this.toInt() in 3..9 -> LocalCrashPalette.current.let { it.multiplierNormal to it.multiplierOnNormal }
        this.toInt() in 10..99 -> LocalCrashPalette.current.let { it.multiplierHigh to it.multiplierOnHigh }
        else -> LocalCrashPalette.current.let { it.multiplierHigher to it.multiplierOnHigher }
    }
}

/** The colour resource of a multiplier's tier, in the same ranges as toCrashMultiplierColor. */
@ColorRes
fun BigDecimal.getCrashMultiplierColorRes(): Int = getCrashMultiplierColorRes(toFloat())

/**
 * JvmName is needed because this function and the extension above would otherwise compile to the
 * same static signature.
 */
@ColorRes
@JvmName("crashMultiplierColorResOf")
fun getCrashMultiplierColorRes(value: BigDecimal): Int = value.getCrashMultiplierColorRes()

/**
 * Floats are truncated the same way, so 9.9f gives the normal colour.
 */
@ColorRes
fun getCrashMultiplierColorRes(value: Float): Int = when {
    value.toInt() < 3 -> R.color.woulib_multiplier_low
    value.toInt() in 3..9 -> R.color.woulib_multiplier_normal
    value.toInt() in 10..99 -> R.color.woulib_multiplier_high
    else -> R.color.woulib_multiplier_higher
}

/** The rounded background of a multiplier's tier. */
@DrawableRes
fun BigDecimal.getCrashMultiplierDrawableRes(): Int = when {
    toInt() < 3 -> R.drawable.bg_woulib_multiplier_low
    toInt() in 3..9 -> R.drawable.bg_woulib_multiplier_normal
    toInt() in 10..99 -> R.drawable.bg_woulib_multiplier_high
    else -> R.drawable.bg_woulib_multiplier_higher
}
