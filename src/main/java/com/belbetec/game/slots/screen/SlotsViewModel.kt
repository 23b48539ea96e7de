package com.belbetec.game.slots.screen

import com.belbetec.common.slots.SlotsGameType
import com.belbetec.game.slots.screen.ui.theme.SlotsGameTheme

// Theme mapping
fun SlotsGameType.toTheme(): SlotsGameTheme = when (this) {
    // Only SLOT_4 gets JADENM; every other type, UNKNOWN included, uses AIR_BIDEN.
    SlotsGameType.SLOT_3 -> SlotsGameTheme.AIR_BIDEN
    SlotsGameType.SLOT_4 -> SlotsGameTheme.JADENM
    SlotsGameType.SLOT_5 -> SlotsGameTheme.AIR_BIDEN
    SlotsGameType.UNKNOWN -> SlotsGameTheme.AIR_BIDEN
}
