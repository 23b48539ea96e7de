/*
 * A settled bet: the numbers covered, the stake, the winning number, the prize and the multiplier.
 */
package com.belbetec.game.bigsix

import com.belbetec.game.bigsix.game.BigSixNumber
import java.io.Serializable
import java.math.BigDecimal

data class BigSixResultBet(
    val numbers: Set<BigSixNumber>,
    val amount: BigDecimal,
    val winningNumber: String,
    val prize: BigDecimal,
    val multiplier: Int,
) : Serializable
