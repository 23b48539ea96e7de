/*
 * Pairs a subtotal with a total amount for lottery wagers.
 */
package com.belbetec.game.lottery

import java.math.BigDecimal

data class LotteryWagersTotal(val subTotal: BigDecimal, val total: BigDecimal)
