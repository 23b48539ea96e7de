/*
 * Holds one bet of a checkout, tied to its parent through checkoutId; betId may be absent.
 */
package com.belbetec.playerapp.base.api.model.woulib

import java.math.BigDecimal

data class WoulibCheckoutDetailsBetEntity(
    val betId: Long?,
    val checkoutId: Long,
    val multiplier: BigDecimal?,
    val crashMultiplier: BigDecimal?,
    val autoCashOut: BigDecimal?,
    val amount: BigDecimal,
    val prize: BigDecimal?
)
