/*
 * Pairs a maximum bet with an integer multiplier, with no range checks.
 */
package com.belbetec.game.roulette.model

data class RouletteBetConfig(
    val maxBet: Int,
    val multiplier: Int
)
