/*
 * Holds one Woulib bet record: who placed it, the wager, the multiplier and the crash multiplier,
 * the prize, currency and status. Game id, avatar, both multipliers, prize and event time are
 * nullable, so callers must handle them being absent.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.belbetec.common.api.model.woulib.WoulibBetStatus
import com.belbetec.base.currency.CurrencyViewCurrency
import java.math.BigDecimal
import java.util.Date

data class WoulibMyBet(
    val betId: String,
    val gameId: String?,
    val userId: Long,
    val userName: String,
    val avatarUrl: String?,
    val wager: BigDecimal,
    val multiplier: BigDecimal?,
    val crashedAtMultiplier: BigDecimal?,
    val prize: BigDecimal?,
    val currency: CurrencyViewCurrency,
    val status: WoulibBetStatus,
    val eventTime: Date?
)
