/*
 * Formats chip values as labels and builds or picks chips from plain values; JvmName fixes the
 * Java class name for these top-level members.
 */
@file:JvmName("RouletteChipKt")

package com.belbetec.game.roulette.game

import com.belbetec.base.util.orElse

internal const val FONT_SIZE_ONE_CHAR = 0.5F
internal const val FONT_SIZE_TWO_CHARS = 0.42F
internal const val FONT_SIZE_THREE_CHARS = 0.3F

fun Int.valueToText(): String = when {
    this >= 99999 -> "99K"
    // Thousands are truncated, not rounded: 1999 gives "1K" and 99998 gives "99K"; 99999 and above
    // are capped at "99K".
    this >= 1000 -> ((this / 1000.0f).toInt()).toString() + "K"
    else -> this.toString()
}

/**
 * A value's list position picks its style, so the first value gets Chip1 and the second gets
 * Chip2.
 */
fun List<Int>.chips() = mapIndexed { index, value -> RouletteChip(value, RouletteChipInfo.chipFromIndex(index)) }

@Suppress("MagicNumber")
fun List<RouletteChip>.suitableChipFromAvailable(value: Int) =
    lastOrNull { value >= it.value }.orElse(RouletteChip(1, RouletteChipInfo.Chip1))
