/*
 * Pairs an id with a BigDecimal multiplier to meet the PastGameMultiplier interface.
 */
package com.belbetec.game.mines.base.model

import com.belbetec.design.mb.component.pastmultipliers.PastGameMultiplier
import java.math.BigDecimal

data class MinesPastMultiplier(
    override val id: String,
    override val multiplier: BigDecimal) : PastGameMultiplier
