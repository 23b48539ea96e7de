/*
 * Holds one dominoes bet as immutable values: who placed it and their avatar, the stake and its
 * currency, the status, and the bet's odds, prize, external reference, event time, type and game
 * result.
 */
package com.belbetec.playerapp.base.api.model.dominos

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.dominos.DominoesBetKey
import com.belbetec.common.api.model.dominos.DominoesBetStatus
import java.math.BigDecimal
import java.util.Date

/**
 * Only the wager is required among the money fields; odd, prize, eventTime, type and result are
 * nullable, so callers must handle their absence.
 */
data class DominoesBet(
    val betId: String,
    val userId: Long,
    val userName: String,
    val avatarUrl: String?,
    val wager: BigDecimal,
    val odd: BigDecimal?,
    val prize: BigDecimal?,
    val currency: CurrencyViewCurrency,
    val status: DominoesBetStatus,
    val externalId: String?,
    val eventTime: Date?,
    val type: DominoesBetKey?,
    val result: GameResult?,
)
