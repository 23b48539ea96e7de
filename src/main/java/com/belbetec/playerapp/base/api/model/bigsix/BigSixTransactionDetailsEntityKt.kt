/*
 * Converts between the Big Six bet response and its entity, changing only the identifier's type.
 */
@file:JvmName("BigSixTransactionDetailsEntityKt")

package com.belbetec.playerapp.base.api.model.bigsix

fun BigSixBetDetailsResponse.toEntity() = BigSixTransactionDetailsEntity(
    referenceId = id.toString(),
    created = created,
    prize = prize,
    amount = amount,
    tables = tables,
    currency = currency,
)

/**
 * Throws NumberFormatException when referenceId is not a decimal long, such as "12a".
 */
fun BigSixTransactionDetailsEntity.toResponse() = BigSixBetDetailsResponse(
    id = referenceId.toLong(),
    created = created,
    prize = prize,
    amount = amount,
    tables = tables,
    currency = currency,
)
