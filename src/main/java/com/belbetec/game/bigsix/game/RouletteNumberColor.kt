/*
 * Pairs each roulette color with Android color resources for stats and result buttons, plus a
 * regular and a mini table background drawable; Green has no table backgrounds.
 */
package com.belbetec.game.bigsix.game

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.belbetec.game.bigsix.R

enum class RouletteNumberColor(
    @ColorRes val color: Int,
    @ColorRes val resultsBackgroundColor: Int,
    @DrawableRes val backgroundRegular: Int,
    @DrawableRes val backgroundMini: Int
) {
    Black(
        R.color.roulette_stats_black,
        R.color.roulette_button_black,
        backgroundRegular = R.drawable.background_roulette_table_black,
        backgroundMini = R.drawable.background_roulette_table_black_round
    ),
    Red(
        R.color.roulette_stats_red,
        R.color.roulette_button_red,
        backgroundRegular = R.drawable.background_roulette_table_red,
        backgroundMini = R.drawable.background_roulette_table_red_round
    ),
    /**
     * Green passes 0 for both drawables, and Android never assigns 0 as a resource ID, so any code
     * that shows a table background has to handle Green separately.
     */
    Green(
        R.color.roulette_stats_green,
        R.color.roulette_button_green,
        backgroundRegular = 0,
        backgroundMini = 0
    )
}
