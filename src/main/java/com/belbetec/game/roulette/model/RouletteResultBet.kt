/*
 * Records one settled bet: its type, covered numbers, stake, winning number as text, prize and
 * multiplier, and is java.io.Serializable.
 */
package com.belbetec.game.roulette.model

import com.belbetec.game.roulette.game.RouletteNumber
import com.belbetec.playerapp.base.api.model.roulette.RouletteBetType
import java.io.Serializable
import java.math.BigDecimal

data class RouletteResultBet(
    val betType: RouletteBetType,
    val numbers: Set<RouletteNumber>,
    val amount: BigDecimal,
    val winningNumber: String,
    val prize: BigDecimal,
    val multiplier: Int,
) : Serializable
