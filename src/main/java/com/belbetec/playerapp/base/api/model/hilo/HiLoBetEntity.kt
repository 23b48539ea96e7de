/*
 * Bet record keeping cards and key as plain strings; only prize and the two cards may be null.
 */
package com.belbetec.playerapp.base.api.model.hilo

import java.math.BigDecimal
import java.util.Date

data class HiLoBetEntity(
    val transactionId: String,
    val id: Long,
    val wager: BigDecimal,
    val prize: BigDecimal?,
    val playingCard: String?,
    val previousCard: String?,
    val created: Date,
    val key: String,
    val odd: BigDecimal
)
