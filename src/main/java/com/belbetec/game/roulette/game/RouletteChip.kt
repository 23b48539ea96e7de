package com.belbetec.game.roulette.game

import androidx.annotation.ColorRes

data class RouletteChip(
    val value: Int,
    val chip: RouletteChipInfo
) {
    fun getPrimaryBackground() = chip.primaryBackground

    fun getSecondaryBackground() = chip.secondaryBackground

    fun getTitle() = value.valueToText()

    /**
     * Title length picks the font proportion; "5", "25" and "500" or "5K" show the three sizes.
     */
    fun getTitleFontSizeProportion() = when (getTitle().length) {
        1 -> FONT_SIZE_ONE_CHAR
        2 -> FONT_SIZE_TWO_CHARS
        else -> FONT_SIZE_THREE_CHARS
    }

    @ColorRes
    fun getFontColor() = chip.fontColor

    override fun toString(): String = "RouletteChip(value=$value, chip=$chip)"
}
