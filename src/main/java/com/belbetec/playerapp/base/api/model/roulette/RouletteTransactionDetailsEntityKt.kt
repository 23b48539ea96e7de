/*
 * Converts between the roulette bet response and the transaction entity. The numeric id becomes a
 * string reference and is parsed back, and every other field is passed through as is.
 */
@file:JvmName("RouletteTransactionDetailsEntityKt")

package com.belbetec.playerapp.base.api.model.roulette

fun RouletteBetDetailsResponse.toEntity() = RouletteTransactionDetailsEntity(
        referenceId = id.toString(),
        created = created,
        prize = prize,
        amount = amount,
        tables = tables
)

/**
 * referenceId must be a decimal integer within Long range, or toLong throws NumberFormatException.
 */
fun RouletteTransactionDetailsEntity.toResponse() = RouletteBetDetailsResponse(
        id = referenceId.toLong(),
        created = created,
        prize = prize,
        amount = amount,
        tables = tables
)
