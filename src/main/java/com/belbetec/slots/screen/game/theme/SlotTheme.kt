/*
 * Gives composables the slot theme currently provided through LocalSlotTheme.
 */
package com.belbetec.slots.screen.game.theme

import androidx.compose.runtime.Composable

object SlotTheme {

    val colors: SlotBaseTheme
        @Composable get() = LocalSlotTheme.current
}
