package com.belbetec.design.component.header

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Colours of a row of segmented buttons: its background, outline and selection indicator, and the
 * text and icon colours of selected and unselected items.
 */
@Immutable
class SegmentedButtonColors(
    val backgroundColor: Color,
    val outlineColor: Color,
    val indicatorColor: Color,
    private val selectedTextColor: Color,
    private val unselectedTextColor: Color,
    private val selectedIconColor: Color,
    private val unselectedIconColor: Color,
) {
    /** The text colour of an item, fading over 100 ms when it is selected (enabled) or not. */
    @Composable
    fun textColor(enabled: Boolean): State<Color> = animateColorAsState(
        targetValue = if (enabled) selectedTextColor else unselectedTextColor,
        animationSpec = tween(durationMillis = 100),
        label = "SegmentedButtonTextColor",
    )

    /** The icon colour of an item, fading over 100 ms when it is selected (enabled) or not. */
    @Composable
    fun iconColor(enabled: Boolean): State<Color> = animateColorAsState(
        targetValue = if (enabled) selectedIconColor else unselectedIconColor,
        animationSpec = tween(durationMillis = 100),
        label = "SegmentedButtonIconColor",
    )
}

object SegmentedButtonsDefaults {
    val minimumHeight = 40.dp
    val outlineThickness = 1.dp

    /**
     * Reads MaterialTheme, so call it only during composition.
     */
    @Composable
    fun colors(
        selectedTextColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
        selectedIconColor: Color = selectedTextColor,
        unselectedTextColor: Color = MaterialTheme.colorScheme.onSurface,
        unselectedIconColor: Color = unselectedTextColor,
        indicatorColor: Color = MaterialTheme.colorScheme.secondaryContainer,
        outlineColor: Color = MaterialTheme.colorScheme.outline,
        containerColor: Color = MaterialTheme.colorScheme.surface,
    ) = SegmentedButtonColors(
        backgroundColor = containerColor,
        outlineColor = outlineColor,
        indicatorColor = indicatorColor,
        selectedTextColor = selectedTextColor,
        unselectedTextColor = unselectedTextColor,
        selectedIconColor = selectedIconColor,
        unselectedIconColor = unselectedIconColor,
    )
}
