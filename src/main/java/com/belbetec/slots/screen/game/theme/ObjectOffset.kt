/*
 * Holds an x and y offset for an object, in Dp.
 */
package com.belbetec.slots.screen.game.theme

import androidx.compose.ui.unit.Dp

internal data class ObjectOffset(
    val x: Dp,
    val y: Dp
)
