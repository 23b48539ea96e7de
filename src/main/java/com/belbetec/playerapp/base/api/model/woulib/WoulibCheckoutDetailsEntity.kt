/*
 * Holds a checkout's totals, time and currency, with its bets kept apart.
 */
package com.belbetec.playerapp.base.api.model.woulib

import java.math.BigDecimal
import java.util.Date

data class WoulibCheckoutDetailsEntity(
    val id: Long,
    val amount: BigDecimal,
    val prize: BigDecimal?,
    val created: Date,
    val currency: String?
)
