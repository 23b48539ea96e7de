/*
 * Callback that clears the shared running total prize by setting it back to BigDecimal.ZERO.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import java.math.BigDecimal

internal class ResetTotalPrize(
    private val totalPrize: MutableState<BigDecimal>,
) : () -> Unit {

    override fun invoke() {
        totalPrize.value = BigDecimal.ZERO
    }
}
