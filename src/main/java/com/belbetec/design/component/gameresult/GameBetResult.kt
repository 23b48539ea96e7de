/*
 * Immutable value pairing a bet's drawable icon with its wager and integer multiplier.
 */
package com.belbetec.design.component.gameresult

import androidx.annotation.DrawableRes
import java.math.BigDecimal

data class GameBetResult(
    @DrawableRes val iconId: Int,
    val wager: BigDecimal,
    val multiplier: Int,
)
