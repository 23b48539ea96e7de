/*
 * Describes one win, with a display color chosen per combination type and a prize string computed
 * once at construction.
 */
package com.belbetec.common.api.model.bingo

import androidx.compose.ui.graphics.Color
import com.belbetec.base.util.toMoneyFormat
import java.math.BigDecimal

data class BingoWinEvent(
    val nickname: String?,
    val avatarUrl: String?,
    val type: BingoWinningCombinationType,
    val multiplier: BigDecimal,
    val amount: BigDecimal,
) {
    val color = when (type) {
        BingoWinningCombinationType.SQUARE -> Color(0xFF2AA9DF)
        BingoWinningCombinationType.LINE -> Color(0xFF9747FF)
        BingoWinningCombinationType.FOUR_CORNERS -> Color(0xFFF86A42)
        BingoWinningCombinationType.THREE_BY_THREE -> Color(0xFF0AB176)
        BingoWinningCombinationType.BLACKOUT -> Color(0xFFEE9A04)
    }
    val prize: String = run {
        // The prize is multiplier times amount: for example, 2.5 times 10 gives 25.0 before
        // formatting.
        val totalAmount = multiplier.multiply(amount)
        toMoneyFormat(totalAmount)
    }
}
