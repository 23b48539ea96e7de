/*
 * Maps each bet-input theme to a text color and two circle drawables, one for the normal title
 * background and one for the active title background.
 */
package com.belbetec.game.tirajmix.screen.view

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.belbetec.common.R

/**
 * The text color comes from the common module's resources, while both drawables are taken from the
 * tirajmix module's own R, so they are fully qualified.
 */
enum class TirajMixBetInputThemeMode(
        @ColorRes
        val textColorRes: Int,
        @DrawableRes
        val titleBackgroundNormalRes: Int,
        @DrawableRes
        val titleBackgroundActiveRes: Int,
) {
    Dark(
            textColorRes = R.color.white,
            titleBackgroundNormalRes = com.belbetec.game.tirajmix.R.drawable.b_tiraj_mix_bet_input_circle_gray_dark_mode,
            titleBackgroundActiveRes = com.belbetec.game.tirajmix.R.drawable.b_tiraj_mix_bet_input_circle_blue_dark_mode
    ),
    Light(
            textColorRes = R.color.charcoal_grey,
            titleBackgroundNormalRes = com.belbetec.game.tirajmix.R.drawable.b_tiraj_mix_bet_input_circle_gray_light_mode,
            titleBackgroundActiveRes = com.belbetec.game.tirajmix.R.drawable.b_tiraj_mix_bet_input_circle_blue_light_mode
    )
}
