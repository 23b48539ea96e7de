/*
 * Declares read-only access to three BigDecimal multipliers, which BorletteConfigHolder
 * implements.
 */
package com.belbetec.game.soccer.screen.cart.booster.holder

import java.math.BigDecimal

interface BorletteMultiplierHolder {
    val multiplier1: BigDecimal
    val multiplier2: BigDecimal
    val multiplier3: BigDecimal
}
