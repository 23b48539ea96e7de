/*
 * Holds the displayed grid of symbols, one list per line.
 */
package com.belbetec.slots.screen.game

import kotlin.collections.emptyList

data class SlotMachineState(
    val rows: List<List<SlotSymbolUi>> = emptyList(),
)
