/*
 * Lists the nine chip styles, each with a position index from 0 to 8, two background drawables and
 * a font color, and maps a position back to its style.
 */
package com.belbetec.game.roulette.game

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.belbetec.base.util.orElse
import com.belbetec.game.roulette.R

enum class RouletteChipInfo(
    val index: Int,
    @DrawableRes val primaryBackground: Int,
    @DrawableRes val secondaryBackground: Int,
    @ColorRes val fontColor: Int
) {
    Chip1(0, R.drawable.ic_chip_2_primary, R.drawable.ic_chip_2_secondary, R.color.roulette_chip_white),
    Chip2(1, R.drawable.ic_chip_10_primary, R.drawable.ic_chip_10_secondary, R.color.roulette_chip_white),
    Chip3(2, R.drawable.ic_chip_25_primary, R.drawable.ic_chip_25_secondary, R.color.roulette_chip_white),
    Chip4(3, R.drawable.ic_chip_50_primary, R.drawable.ic_chip_50_secondary, R.color.roulette_chip_white),
    Chip5(4, R.drawable.ic_chip_100_primary, R.drawable.ic_chip_100_secondary, R.color.roulette_chip_white),
    Chip6(5, R.drawable.ic_chip_500_primary, R.drawable.ic_chip_500_secondary, R.color.roulette_chip_white),
    Chip7(6, R.drawable.ic_chip_1k_primary, R.drawable.ic_chip_1k_secondary, R.color.roulette_chip_white),
    Chip8(7, R.drawable.ic_chip_5k_primary, R.drawable.ic_chip_5k_secondary, R.color.roulette_chip_white),
    /**
     * Chip9 uses the same drawable for both backgrounds and the black font color, unlike the other
     * eight entries.
     */
    Chip9(8, R.drawable.ic_chip_10k, R.drawable.ic_chip_10k, R.color.roulette_chip_black);

    companion object {
        /**
         * Searches the entries linearly by index; Chip9 is passed as the orElse fallback for
         * indexes that match no entry, such as 9 or -1.
         */
        fun chipFromIndex(index: Int) = values().firstOrNull { it.index == index }.orElse(Chip9)
    }
}
