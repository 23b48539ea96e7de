/*
 * Maps between the keno bet-details response and its stored entity, copying fields one to one.
 */
package com.belbetec.playerapp.base.api.model.keno

fun KenoBetDetailsResponse.toEntity(referenceId:String) = KenoTransactionDetailsEntity(
    referenceId = referenceId,
    betId = betId,
    created = created,
    gameConfigurationId = gameConfigurationId,
    numbers = numbers,
    prize = prize,
    wager = wager,
    winningNumbers = winningNumbers
)

/**
 * referenceId must hold decimal Long text: "1042" becomes checkoutId 1042, and anything else
 * throws NumberFormatException.
 */
fun KenoTransactionDetailsEntity.toResponse() = KenoBetDetailsResponse(
    betId = betId,
    created = created,
    gameConfigurationId = gameConfigurationId,
    numbers = numbers,
    prize = prize,
    wager = wager,
    winningNumbers = winningNumbers,
    checkoutId = referenceId.toLong()
)
