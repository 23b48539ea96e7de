/*
 * Holds the list of chips stacked on one mesh cell of the table.
 */
package com.belbetec.roulette.view

import com.belbetec.roulette.game.RouletteChip

data class TableChipsPlace(val chips: List<RouletteChip>)
