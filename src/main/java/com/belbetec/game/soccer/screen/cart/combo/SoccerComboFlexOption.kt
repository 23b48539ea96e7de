/*
 * Holds one flex choice: an index out of a total, with an odd.
 */
package com.belbetec.game.soccer.screen.cart.combo

import java.math.BigDecimal

data class SoccerComboFlexOption(
    val index: Int = 0,
    val total: Int = 0,
    val odd: BigDecimal = BigDecimal.ZERO
)
