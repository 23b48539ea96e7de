/*
 * Gives composable code the SlotBaseTheme currently provided through LocalSlotTheme.
 */
package com.belbetec.game.slots.screen.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

@Stable
object SlotTheme {
    val colors: SlotBaseTheme
        @Composable
        get() = LocalSlotTheme.current
}
