/*
 * Pairs a maximum bet with a multiplier as one immutable value.
 */
package com.belbetec.roulette

data class BetConfig(
  val maxBet: Int,
  val multiplier: Int
)
