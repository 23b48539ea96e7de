/*
 * Pairs a chip's stake value with its visual style, exposing the style's drawables and font color
 * plus a label derived from the value.
 */
package com.belbetec.game.roulette.game

import androidx.annotation.ColorRes

data class RouletteChip(
    val value: Int,
    val chip: RouletteChipInfo
) {
    val primaryBackground get() = chip.primaryBackground

    val secondaryBackground get() = chip.secondaryBackground

    val title get() = value.valueToText()

    /**
     * Label length picks the text scale: 5 gives "5" and 0.5, 25 gives 0.42, 100 gives 0.3, and
     * 1500 gives "1K" and 0.42.
     */
    val titleFontSizeProportion get() = when (title.length) {
        1 -> FONT_SIZE_ONE_CHAR
        2 -> FONT_SIZE_TWO_CHARS
        else -> FONT_SIZE_THREE_CHARS
    }

    @get:ColorRes
    val fontColor get() = chip.fontColor

    override fun toString(): String = "RouletteChip(value=$value, chip=$chip)"
}
