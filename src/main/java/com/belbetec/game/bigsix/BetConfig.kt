/*
 * Immutable pairing of a maximum bet and a multiplier, compared by value.
 */
package com.belbetec.game.bigsix

internal data class BetConfig(
    val maxBet: Int,
    val multiplier: Int,
)
