/*
 * Maps a dice roll checkout response to the stored transaction details entity, keyed by a
 * referenceId the caller supplies.
 */
@file:JvmName("DiceRollTransactionDetailsEntityKt")

package com.belbetec.playerapp.base.api.model.diceroll

import java.math.BigDecimal

const val DICE_ROLL_TRANSACTIONS_DETAILS_DB_NAME = "diceroll_transactions_details"

fun DiceRollCheckoutDetailsResponse.toEntity(referenceId: String) : DiceRollTransactionDetailsEntity {
    // Only the first bet line supplies the symbol, results, multiplier and game id. Missing
    // results become an empty list, and a missing prize becomes zero.
    val betline = bets[0]
    return DiceRollTransactionDetailsEntity(
        referenceId = referenceId,
        id = id,
        created = created,
        betSymbol = betline.details.symbol,
        resultSymbols = betline.result?.symbols?.map { it.name } ?: listOf(),
        prize = prize ?: BigDecimal.ZERO,
        wager = amount,
        multiplier = betline.multiplier,
        currency = currency,
        gameId = betline.gameId
    )
}
