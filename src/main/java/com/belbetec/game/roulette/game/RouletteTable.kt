/*
 * Builds a bet's key from its name and numbers, and random UUID ids.
 */
package com.belbetec.game.roulette.game

import java.util.UUID

val RouletteBet.key get() = RouletteBetKey(betName, affectedNumbers)

fun generateId(): String = UUID.randomUUID().toString()
