/*
 * Lists the two selectable slot themes, each mapped to a SlotBaseTheme by toTheme.
 */
package com.belbetec.game.slots.screen.ui.theme

enum class SlotsGameTheme {
    JADENM, AIR_BIDEN;
}
