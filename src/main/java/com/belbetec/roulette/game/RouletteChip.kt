/*
 * Defines the fixed chip denominations, each with its wager value, display label and drawing
 * resources. chipFromAmount turns a numeric amount back into its chip by exact value match, so
 * only the nine listed amounts are accepted.
 */
package com.belbetec.roulette.game

import com.belbetec.roulette.R

/**
 * The title is only a label and abbreviates thousands, so value carries the amount; the font
 * proportion is 0.5 for one character, 0.4 to 0.42 for two and 0.3 for three.
 */
enum class RouletteChip(
    val title: String,
    val value: Int,
    val primaryBackground: Int,
    val secondaryBackground: Int,
    val titleFontSizeProportion: Float,
    val fontColor: Int
) {
    Chip2(
        title = "2",
        value = 2,
        primaryBackground = R.drawable.ic_chip_2_primary,
        secondaryBackground = R.drawable.ic_chip_2_secondary,
        titleFontSizeProportion = 0.50f,
        fontColor = R.color.roulette_chip_white,
    ),
    Chip10(
        title = "10",
        value = 10,
        primaryBackground = R.drawable.ic_chip_10_primary,
        secondaryBackground = R.drawable.ic_chip_10_secondary,
        titleFontSizeProportion = 0.42f,
        fontColor = R.color.roulette_chip_white,
    ),
    Chip25(
        title = "25",
        value = 25,
        primaryBackground = R.drawable.ic_chip_25_primary,
        secondaryBackground = R.drawable.ic_chip_25_secondary,
        titleFontSizeProportion = 0.42f,
        fontColor = R.color.roulette_chip_white,
    ),
    Chip50(
        title = "50",
        value = 50,
        primaryBackground = R.drawable.ic_chip_50_primary,
        secondaryBackground = R.drawable.ic_chip_50_secondary,
        titleFontSizeProportion = 0.42f,
        fontColor = R.color.roulette_chip_white,
    ),
    Chip100(
        title = "100",
        value = 100,
        primaryBackground = R.drawable.ic_chip_100_primary,
        secondaryBackground = R.drawable.ic_chip_100_secondary,
        titleFontSizeProportion = 0.3f,
        fontColor = R.color.roulette_chip_white,
    ),
    Chip500(
        title = "500",
        value = 500,
        primaryBackground = R.drawable.ic_chip_500_primary,
        secondaryBackground = R.drawable.ic_chip_500_secondary,
        titleFontSizeProportion = 0.3f,
        fontColor = R.color.roulette_chip_white,
    ),
    Chip1000(
        title = "1K",
        value = 1000,
        primaryBackground = R.drawable.ic_chip_1k_primary,
        secondaryBackground = R.drawable.ic_chip_1k_secondary,
        titleFontSizeProportion = 0.4f,
        fontColor = R.color.roulette_chip_white,
    ),
    Chip5000(
        title = "5K",
        value = 5000,
        primaryBackground = R.drawable.ic_chip_5k_primary,
        secondaryBackground = R.drawable.ic_chip_5k_secondary,
        titleFontSizeProportion = 0.4f,
        fontColor = R.color.roulette_chip_white,
    ),
    /**
     * Unlike every other chip, this one uses the same drawable for both backgrounds and a black
     * font colour.
     */
    Chip10000(
        title = "10K",
        value = 10000,
        primaryBackground = R.drawable.ic_chip_10k,
        secondaryBackground = R.drawable.ic_chip_10k,
        titleFontSizeProportion = 0.3f,
        fontColor = R.color.roulette_chip_black,
    );

    companion object {
        /**
         * Does a linear search over values(): 1000 returns Chip1000, while 1001 or 0 throws
         * IllegalArgumentException instead of rounding to a nearby chip.
         */
        fun chipFromAmount(amount: Int): RouletteChip {
            return values().find { it.value == amount } ?: throw IllegalArgumentException("Wrong wager $amount.")
        }
    }
}
