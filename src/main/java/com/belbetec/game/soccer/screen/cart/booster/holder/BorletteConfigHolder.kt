/*
 * Pairs three BigDecimal multipliers as a concrete BorletteMultiplierHolder; Default sets all
 * three to one.
 */
package com.belbetec.game.soccer.screen.cart.booster.holder

import java.math.BigDecimal

class BorletteConfigHolder(
    override val multiplier1: BigDecimal,
    override val multiplier2: BigDecimal,
    override val multiplier3: BigDecimal,
) : BorletteMultiplierHolder {
    companion object {
        /**
         * With every multiplier at BigDecimal.ONE, multiplying an amount by any of them leaves it
         * unchanged.
         */
        val Default = BorletteConfigHolder(
            multiplier1 = BigDecimal.ONE,
            multiplier2 = BigDecimal.ONE,
            multiplier3 = BigDecimal.ONE
        )
    }
}
