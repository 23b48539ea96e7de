/*
 * Holds a cloud's start and target coordinates, all in Dp.
 */
package com.belbetec.slots.screen.game.theme

import androidx.compose.ui.unit.Dp

internal data class Cloud(
    val startX: Dp,
    val startY: Dp,
    val targetX: Dp,
    val targetY: Dp,
)
