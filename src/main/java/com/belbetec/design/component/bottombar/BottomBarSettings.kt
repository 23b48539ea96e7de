/*
 * Labels and play-button colors for the bottom bar; the palette defaults to a plain
 * ButtonColorsPalette instance.
 */
package com.belbetec.design.component.bottombar

data class BottomBarSettings(
    val drawLabel: String,
    val betLabel: String,
    val buttonColorsPalette: ButtonColorsPalette = ButtonColorsPalette(),
)
