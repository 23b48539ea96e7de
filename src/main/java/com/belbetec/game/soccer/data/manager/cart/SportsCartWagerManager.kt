/*
 * Declares the cart's wager state as observable flows (allowed amounts, default wager and
 * combo-bet wager) with calls to select or update them.
 */
package com.belbetec.game.soccer.data.manager.cart

import java.math.BigDecimal
import kotlinx.coroutines.flow.StateFlow

interface SportsCartWagerManager {
    val possibleWagers: StateFlow<List<Int>>
    val comboBetWager: StateFlow<BigDecimal>
    val defaultWager: StateFlow<Int>

    fun selectWager(newValue: Int?)

    fun updateComboBetWager(wager: BigDecimal)
}
