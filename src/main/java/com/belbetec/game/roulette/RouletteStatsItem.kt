package com.belbetec.game.roulette

import com.belbetec.game.roulette.game.RouletteNumber

/**
 * Each subclass fixes its view type; the adapter throws for any unhandled type.
 */
sealed class RouletteStatsItem(val viewType: Int) {
    // View type 1 is the adapter's number item type
    data class Number(val number: RouletteNumber) : RouletteStatsItem(1)
}
