/*
 * Holds a number bet record whose id may be null; the serializable model mirrors it field for
 * field.
 */
package com.belbetec.playerapp.base.db.entity.booster

import java.math.BigDecimal

data class SoccerBoosterNumberBetEntity(

    val id: Long?,

    val betId: Long,

    val number: String,

    val amount: BigDecimal,

    val active: Boolean,

    val eventId: Long,

    val version: Int,
)
