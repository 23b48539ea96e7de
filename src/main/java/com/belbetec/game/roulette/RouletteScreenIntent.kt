/*
 * Launch input for the roulette contract, naming which roulette variant to open.
 */
package com.belbetec.game.roulette

import com.belbetec.game.roulette.game.RouletteType

data class RouletteScreenIntent(
    val rouletteType: RouletteType,
)
