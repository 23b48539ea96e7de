package com.belbetec.design.component.tabview

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colours of the bottom tab bar: its background, the icons of the selected and the other tabs, and
 * the indicator behind the selected icon.
 */
@Immutable
data class TabViewColors(
    val containerColor: Color,
    val selectedIconColor: Color,
    val unselectedIconColor: Color,
    val selectedIndicatorColor: Color,
)
