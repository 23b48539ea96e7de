/*
 * Maps each pocket colour to colour and drawable resources for stats, results and two table
 * background styles.
 */
package com.belbetec.roulette.game

import com.belbetec.roulette.R

/**
 * color and resultsBackgroundColor are colour resources; the other two are drawables, regular and
 * round.
 */
enum class RouletteNumberColor(
    val color: Int,
    val resultsBackgroundColor: Int,
    val backgroundRegular: Int,
    val backgroundMini: Int
) {
    Black(
        color = R.color.roulette_stats_black,
        resultsBackgroundColor = R.color.roulette_button_black,
        backgroundRegular = R.drawable.background_roulette_table_black,
        backgroundMini = R.drawable.background_roulette_table_black_round,
    ),
    Red(
        color = R.color.roulette_stats_red,
        resultsBackgroundColor = R.color.roulette_button_red,
        backgroundRegular = R.drawable.background_roulette_table_red,
        backgroundMini = R.drawable.background_roulette_table_red_round,
    ),
    /**
     * Green carries 0 in place of both table background drawables, unlike Black and Red.
     */
    Green(
        color = R.color.roulette_stats_green,
        resultsBackgroundColor = R.color.roulette_button_green,
        backgroundRegular = 0,
        backgroundMini = 0,
    )
}
