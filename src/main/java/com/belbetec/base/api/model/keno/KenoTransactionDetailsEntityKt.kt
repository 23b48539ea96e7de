/*
 * Converts between KenoBetDetailsResponse and KenoTransactionDetailsEntity, copying the fields one
 * to one. The only change is the reference id, which is a String on the entity and a Long on the
 * response.
 */
@file:JvmName("KenoTransactionDetailsEntityKt")

package com.belbetec.base.api.model.keno

/**
 * The reference id comes from the caller's argument; the response's own referenceId is not read.
 */
fun KenoBetDetailsResponse.toEntity(referenceId: String): KenoTransactionDetailsEntity =
    KenoTransactionDetailsEntity(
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
 * Parses referenceId with toLong, so "1042" becomes 1042L, while a non-numeric or out-of-range
 * string throws NumberFormatException.
 */
fun KenoTransactionDetailsEntity.toResponse(): KenoBetDetailsResponse =
    KenoBetDetailsResponse(
        betId = betId,
        referenceId = referenceId.toLong(),
        created = created,
        gameConfigurationId = gameConfigurationId,
        numbers = numbers,
        prize = prize,
        wager = wager,
        winningNumbers = winningNumbers
    )
