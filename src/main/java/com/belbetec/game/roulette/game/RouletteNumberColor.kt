/*
 * Gives each pocket color its stats color, its results background color, and regular and mini
 * table background drawables.
 */
package com.belbetec.game.roulette.game

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.belbetec.game.roulette.R

enum class RouletteNumberColor(
    @ColorRes val color: Int,
    @ColorRes val resultsBackgroundColor: Int,
    @DrawableRes val backgroundRegular: Int,
    @DrawableRes val backgroundMini: Int
) {
    Black(
        color = R.color.roulette_stats_black,
        resultsBackgroundColor = R.color.roulette_button_black,
        backgroundRegular = R.drawable.background_roulette_table_black,
        backgroundMini = R.drawable.background_roulette_table_black_round
    ),
    Red(
        color = R.color.roulette_stats_red,
        resultsBackgroundColor = R.color.roulette_button_red,
        backgroundRegular = R.drawable.background_roulette_table_red,
        backgroundMini = R.drawable.background_roulette_table_red_round
    ),
    /**
     * Green passes 0 for both background drawables, so it has no table background; 0 is never a
     * valid Android resource id.
     */
    Green(color = R.color.roulette_stats_green, resultsBackgroundColor = R.color.roulette_button_green, backgroundRegular = 0, backgroundMini = 0),
}
