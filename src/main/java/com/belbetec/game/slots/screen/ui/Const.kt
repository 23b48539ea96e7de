/*
 * Holds the header heights, in dp, for the slots screen: one large value and two small per-variant
 * values.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.ui.unit.dp

private val SLOT_3_COL_TOP_HEADER_HEIGHT = 62.dp

private val SLOT_4_COL_TOP_HEADER_HEIGHT = 72.dp

val SlotsTopHeaderHeightLarge = 120.dp

val SlotsTopHeaderHeightSmallSlot3 = SLOT_3_COL_TOP_HEADER_HEIGHT

val SlotsTopHeaderHeightSmallSlot4 = SLOT_4_COL_TOP_HEADER_HEIGHT
