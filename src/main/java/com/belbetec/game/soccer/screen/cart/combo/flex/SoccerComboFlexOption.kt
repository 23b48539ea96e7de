/*
 * Immutable holder of an index, a total and a decimal odd, each defaulting to zero.
 */
package com.belbetec.game.soccer.screen.cart.combo.flex

import java.math.BigDecimal

data class SoccerComboFlexOption(
    val index: Int = 0,
    val total: Int = 0,
    val odd: BigDecimal = BigDecimal.ZERO
)
