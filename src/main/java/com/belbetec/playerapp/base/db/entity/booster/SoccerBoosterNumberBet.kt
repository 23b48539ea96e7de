/*
 * Holds a serializable number bet model, with two extension mappers that convert it to and from
 * the entity, copying every field one-to-one.
 */
package com.belbetec.playerapp.base.db.entity.booster

import java.io.Serializable
import java.math.BigDecimal

data class SoccerBoosterNumberBet(

    val id: Long?,

    val betId: Long,

    val number: String,

    val amount: BigDecimal,

    val active: Boolean,

    val eventId: Long,

    val version: Int,

    ) : Serializable

/**
 * Copies each field by name, so a null id passes through unchanged.
 */
fun SoccerBoosterNumberBetEntity.toModel() = SoccerBoosterNumberBet(
    id = id,
    betId = betId,
    amount = amount,
    active = active,
    eventId = eventId,
    number = number,
    version = version
)

/**
 * Does the inverse of toModel, so a round trip gives an equal value.
 */
fun SoccerBoosterNumberBet.toEntity() = SoccerBoosterNumberBetEntity(
    id = id,
    betId = betId,
    amount = amount,
    active = active,
    eventId = eventId,
    number = number,
    version = version
)
