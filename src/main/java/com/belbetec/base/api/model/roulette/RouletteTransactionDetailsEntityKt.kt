/*
 * Maps bet detail responses to transaction entities and back, turning id into a string reference.
 */
@file:JvmName("RouletteTransactionDetailsEntityKt")

package com.belbetec.base.api.model.roulette

/* Mappings */

fun RouletteBetDetailsResponse.toEntity() =
    RouletteTransactionDetailsEntity(
        id.toString(), created, prize, amount, tables
    )

/**
 * toLong throws NumberFormatException on text such as "12a".
 */
fun RouletteTransactionDetailsEntity.toResponse() =
    RouletteBetDetailsResponse(
        referenceId.toLong(), created, prize, amount, tables
    )
