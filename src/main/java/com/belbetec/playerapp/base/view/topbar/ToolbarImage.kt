/*
 * Describes what the top bar title shows: nothing, a drawable resource, or an image loaded from a
 * URL with an optional tint.
 */
package com.belbetec.playerapp.base.view.topbar

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

sealed class ToolbarImage {
    data object None : ToolbarImage()

    data class Resource(
        @DrawableRes
        val resId: Int,
    ) : ToolbarImage()

    data class Url(
        val url: String,
        val tintColor: Color?,
    ) : ToolbarImage()
}
