/*
 * Holds one finished round's bet id, end time and multiplier; it is shown as a PastGameMultiplier.
 */
package com.belbetec.game.woulib.manager.model

import com.belbetec.design.mb.component.pastmultipliers.PastGameMultiplier
import java.math.BigDecimal
import java.util.Date

data class WoulibPastGame(
    val betId: String,
    override val multiplier: BigDecimal,
    val ended: Date,
) : PastGameMultiplier {

    /**
     * The bet id also serves as the PastGameMultiplier id.
     */
    override val id: String
        get() = betId
}
