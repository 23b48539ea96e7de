package com.belbetec.design.component.header

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Colors for the segmented buttons
 *
 * @param backgroundColor The background color of the segmented buttons.
 * @param headerTitleColor The color of the header title.
 * @param selectedTextColor The color of the selected text in the segmented buttons.
 * @param selectedIconColor The color of the selected icon in the segmented buttons.
 * @param unselectedTextColor The color of the unselected text in the segmented buttons.
 * @param unselectedIconColor The color of the unselected icon in the segmented buttons.
 * @param indicatorColor The color of the indicator in the segmented buttons.
 * @param outlineColor The color of the outline in the segmented buttons.
 */
data class GameScreenHeaderColors(
    val backgroundColor: Color,
    val headerTitleColor: Color,
    val selectedTextColor: Color,
    val selectedIconColor: Color = selectedTextColor,
    val unselectedTextColor: Color,
    val unselectedIconColor: Color = unselectedTextColor,
    val indicatorColor: Color,
    val outlineColor: Color
) {

    /**
     * Returns the text color for a segmented button, depending on whether the
     * button is selected or not.
     *
     * @param selected Whether the segmented button is selected.
     * @return The text color for the segmented button.
     */
    @Composable
    internal fun textColor(selected: Boolean): State<Color> =
        animateColorAsState(
            if (selected) selectedTextColor else unselectedTextColor,
            tween(GameScreenHeaderDefaults.ITEM_ANIMATION_MILLIS),
            label = "SegmentedButtonsTextColor",
        )
}
