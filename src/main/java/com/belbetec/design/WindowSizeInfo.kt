/*
 * Holds a screen size in dp and sorts it into one of two classes by height alone.
 */
package com.belbetec.design

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class WindowSizeInfo(val width: Dp, val height: Dp) {

    /**
     * Width is ignored: a height of 719.dp is Small and 720.dp is Large.
     */
    val sizeClass: WindowSizeClassType
        get() = if (height < 720.dp) WindowSizeClassType.Small else WindowSizeClassType.Large

    enum class WindowSizeClassType {
        Small,
        Large
    }
}
