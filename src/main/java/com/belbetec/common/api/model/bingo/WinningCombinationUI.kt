/*
 * Pairs a Compose color with an optional prize amount for display.
 */
package com.belbetec.common.api.model.bingo

import androidx.compose.ui.graphics.Color
import java.math.BigDecimal

data class WinningCombinationUI(
    val color: Color,
    val prize: BigDecimal?
)
