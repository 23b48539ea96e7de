/*
 * Pairs a bet amount with an optional prize, both as BigDecimal.
 */
package com.belbetec.slots.screen.game

import java.math.BigDecimal

data class SlotPayLine(
    val bet: BigDecimal,
    val prize: BigDecimal? = null
)
