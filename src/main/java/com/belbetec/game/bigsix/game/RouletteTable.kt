package com.belbetec.game.bigsix.game

import java.util.UUID

/**
 * Bets with the same section type and affected numbers get equal keys, whatever their id, position
 * or wager.
 */
val WheelBet.key
    get() = RouletteBetKey(
        betName,
        affectedNumbers
    )

fun generateId() = UUID.randomUUID().toString()
