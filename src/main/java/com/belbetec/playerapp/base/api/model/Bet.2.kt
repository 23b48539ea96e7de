package com.belbetec.playerapp.base.api.model

fun BetResponse.toBet() = Bet(
    amount = amount,
    prize = prize,
    game = game,
    betNumbers = betNumbers,
    id = betId,
    showTitle = false,
    multiplayer = formatMultipliers(),
)

/**
 * Nulls are dropped and duplicates collapsed: 2, null, 2 becomes "2".
 */
fun BetResponse.formatMultipliers() = listOfNotNull(m1, m2, m3)
    .distinct()
    .joinToString(prefix = "", separator = "-")
