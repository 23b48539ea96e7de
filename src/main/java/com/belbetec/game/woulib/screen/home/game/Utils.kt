/*
 * Formatting and scaling helpers for crash multipliers.
 */
package com.belbetec.game.woulib.screen.home.game

import androidx.compose.ui.util.lerp
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Always shows two decimals with a space between thousands, so 1234.5f gives 1 234.50.
 */
private val decimalFormatOneDigit = DecimalFormat("#,###,###,##0.00").apply {
    val symbols = DecimalFormatSymbols.getInstance(Locale.US).apply {
        groupingSeparator = ' '
        decimalSeparator = '.'
    }
    isDecimalSeparatorAlwaysShown = false
    decimalFormatSymbols = symbols
}

fun Float.toCrashMultiplierFormat(): String {
    return decimalFormatOneDigit.format(this)
}


const val PARALLAX_BACKGROUND_SPEED_MULTIPLIER = 4f

private const val maxMultiplier = 5f
private const val maxRealSpeed = 3f

/**
 * Maps a multiplier onto a speed from 1 to 3: 2.5 gives lerp(1, 3, 0.5) = 2, and 5 or above gives
 * 3.
 */
fun Float.normalizeMultiplier(): Float {
    return lerp(1f, maxRealSpeed, this.coerceAtMost(maxMultiplier) / maxMultiplier)
}
