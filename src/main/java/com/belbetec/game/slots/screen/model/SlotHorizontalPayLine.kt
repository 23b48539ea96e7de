/*
 * Holds a bet amount as a BigDecimal together with the string id of a pay line.
 */
package com.belbetec.game.slots.screen.model

import java.math.BigDecimal

data class SlotHorizontalPayLine(
    val bet: BigDecimal,
    val payLineId: String,
)
