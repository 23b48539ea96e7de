/*
 * One cart entry: the odd and fixture it refers to, whether it is part of the combo, and its
 * BigDecimal amount.
 */
package com.belbetec.game.soccer.data.manager.cart

import java.math.BigDecimal

data class CartBet(
    val oddId: Long,
    val fixtureId: Int,
    val isInCombo: Boolean,
    val amount: BigDecimal
)
