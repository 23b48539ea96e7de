/*
 * Game button background: a drawable resource, or an image URL paired with a placeholder drawable.
 */
package com.belbetec.base.config

import androidx.annotation.DrawableRes

sealed class GameButtonBackground {
    data class FromResource(@DrawableRes val background: Int) : GameButtonBackground()

    data class FromUrl(val url: String, @DrawableRes val placeholderBackground: Int) :
        GameButtonBackground()
}
