/*
 * Holds the colours used to draw Keno number cells in their unselected, selected and drawn states,
 * plus text and border.
 */
package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.ui.graphics.Color

data class KenoNumberTheme(
    val textColor: Color,
    val unselectedBackgroundColor: Color,
    val selectedBackgroundColor: Color,
    val borderStrokeColor: Color,
    val drawBackgroundColor: Color,
)
