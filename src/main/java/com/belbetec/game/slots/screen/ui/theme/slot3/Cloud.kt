/*
 * An immutable data class that holds four Dp values: a start X/Y pair and a target X/Y pair.
 */
package com.belbetec.game.slots.screen.ui.theme.slot3

import androidx.compose.ui.unit.Dp

data class Cloud(val startX: Dp, val startY: Dp, val targetX: Dp, val targetY: Dp)
