/*
 * Defines the composition local that carries the active slot theme, its fallback value, and the
 * two concrete themes. Composables read it through SlotTheme.colors. toTheme turns a
 * SlotsGameTheme value into its theme. That theme must be provided to LocalSlotTheme for
 * SlotTheme.colors to return it instead of the default.
 */
package com.belbetec.game.slots.screen.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.belbetec.design.theme.LotoColor
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.ui.theme.slot4.slot4Background

/**
 * This is a static composition local, so changing the provided value recomposes the whole provided
 * subtree instead of only its readers. Without a provider, reads get the default below, whose
 * drawable IDs are all 0 and whose ratio is 1:1.
 */
val LocalSlotTheme = staticCompositionLocalOf {
    SlotBaseTheme(
        background = 0,
        backgroundColor = Color.Unspecified,
        controlBackground = LotoColor.primary,
        accent = Color(0xFFFFB600),
        text = Color(0xFFE9EFFF),
        linesLabelBackground = Color(0xFF0C369B),
        perLineLabelBackground = Color(0xFFD9D9D9),
        symbolBackgroundModifier = Modifier,
        symbolBackground = 0,
        reelBackground = 0,
        reelForeground = 0,
        slotMachineBackground = 0,
        slotMachineForeground = 0,
        slotMachineRatio = "1:1",
        payTableSymbolBackground = 0,
        payTableCellBackgroundColor = Color.Unspecified,
        payTableCellBackground = Modifier,
        payTablePrizeTextColor = Color.Unspecified
    )
}

/**
 * Per-reel variant: the reel and symbol-highlight drawables are set, both whole-machine drawables
 * are 0, and the machine area uses a 3.3:4 width-to-height ratio.
 */
val slot3SlotTheme = SlotBaseTheme(
    background = R.drawable.slots_background_air_biden,
    backgroundColor = Color(0xFF051231),
    controlBackground = Color(0xFF071F57),
    accent = Color(0xFFFFB600),
    text = Color(0xFFE9EFFF),
    linesLabelBackground = Color(0xFF0C369B),
    perLineLabelBackground = Color(0xFFD9D9D9),
    symbolBackgroundModifier = Modifier,
    symbolBackground = R.drawable.slots_reel_symbol_highlight,
    reelBackground = R.drawable.slots_reel_background,
    reelForeground = R.drawable.slots_reel_foreground,
    slotMachineBackground = 0,
    slotMachineForeground = 0,
    slotMachineRatio = "3.3:4",
    payTableSymbolBackground = R.drawable.slots_reel_symbol_highlight,
    payTableCellBackgroundColor = Color(0xFF051231),
    payTableCellBackground = Modifier,
    payTablePrizeTextColor = Color(0xFFE9EFFF)
)

/**
 * The reverse of slot3SlotTheme: whole-machine images, no per-reel drawables. The cell color is
 * null, so cell styling comes from the modifier.
 */
val slot4SlotTheme = SlotBaseTheme(
    background = R.drawable.slots_background_jademn,
    backgroundColor = Color(0xFFFDE0BF),
    controlBackground = Color(0xFF662828),
    accent = Color(0xFFFFB600),
    text = Color(0xFFE9EFFF),
    linesLabelBackground = Color(0xFF662828),
    perLineLabelBackground = Color(0xFFFDE0BF),
    symbolBackgroundModifier = Modifier.slot4Background(),
    symbolBackground = 0,
    reelBackground = 0,
    reelForeground = 0,
    slotMachineBackground = R.drawable.slots_4_slot_machine_background,
    slotMachineForeground = R.drawable.slots_4_slot_machine_foreground,
    slotMachineRatio = "1:1",
    payTableSymbolBackground = 0,
    payTableCellBackgroundColor = null,
    payTableCellBackground = Modifier.slot4Background(),
    payTablePrizeTextColor = Color(0xFF662828)
)

/**
 * The when is exhaustive over the enum, so a new SlotsGameTheme value fails compilation until it
 * is mapped here. Each call returns the shared top-level instance.
 */
fun SlotsGameTheme.toTheme() = when(this) {
    // Enum and theme names differ: JADENM selects the slot4 theme.
    SlotsGameTheme.JADENM -> slot4SlotTheme
    // AIR_BIDEN selects the slot3 theme.
    SlotsGameTheme.AIR_BIDEN -> slot3SlotTheme
}
