/*
 * Identifies a bet by type and number set only, so data-class equality ignores amounts and prizes.
 */
package com.belbetec.game.roulette.model

import com.belbetec.game.roulette.game.RouletteNumber
import com.belbetec.playerapp.base.api.model.roulette.RouletteBetType

data class RouletteResultBetKey(
    val betType: RouletteBetType,
    val numbers: Set<RouletteNumber>,
)
