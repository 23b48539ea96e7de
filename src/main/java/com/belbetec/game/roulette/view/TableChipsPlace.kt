package com.belbetec.game.roulette.view

import com.belbetec.game.roulette.game.RouletteChip

/**
 * chips representation to be displayed on the table
 */
data class TableChipsPlace(
    val chips: List<RouletteChip>
)
