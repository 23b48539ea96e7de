/*
 * Pairs a text colour with the normal and active circle drawables for the bet input. The order of
 * the constants matters, because the XML attribute picks one by its index.
 */
package com.belbetec.game.tirajbase.screen.view

import com.belbetec.common.R

enum class TirajMixBetInputThemeMode(
    val textColorRes: Int,
    val titleBackgroundNormalRes: Int,
    val titleBackgroundActiveRes: Int
) {
    Dark(
        R.color.white,
        com.belbetec.game.tirajbase.R.drawable.b_tiraj_mix_bet_input_circle_gray_dark_mode,
        com.belbetec.game.tirajbase.R.drawable.b_tiraj_mix_bet_input_circle_blue_dark_mode
    ),
    Light(
        R.color.charcoal_grey,
        com.belbetec.game.tirajbase.R.drawable.b_tiraj_mix_bet_input_circle_gray_light_mode,
        com.belbetec.game.tirajbase.R.drawable.b_tiraj_mix_bet_input_circle_blue_light_mode
    )
}
