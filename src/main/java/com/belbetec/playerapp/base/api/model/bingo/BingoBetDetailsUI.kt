/*
 * Holds a bingo bet shaped for display: its totals, currency, cards with their winning
 * combinations and the bet's numbers.
 */
package com.belbetec.playerapp.base.api.model.bingo

import androidx.compose.ui.graphics.Color
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.bingo.BingoCell
import com.belbetec.common.api.model.bingo.BingoNumber
import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import java.math.BigDecimal
import java.math.RoundingMode

data class BingoBetDetailsUI(
    val totalPrize: BigDecimal,
    val totalWager: BigDecimal,
    val currency: CurrencyViewCurrency,
    val cards: List<BingoCard>,
    val numbers: List<BingoNumber>,
) {

    /**
     * Computed once at construction and keeps totalWager's scale, so 10.00 over 3 cards gives 3.33
     * and 0.05 over 2 rounds half-even to 0.02; an empty cards list makes the constructor throw
     * ArithmeticException.
     */
    val wagerPerCard: BigDecimal =
        totalWager.divide(BigDecimal.valueOf(cards.size.toLong()), RoundingMode.HALF_EVEN)

    data class BingoCard(
        val id: String,
        val cells: List<BingoCell>,
        val winningCombinations: List<WinningCombination> = emptyList(),
        val emoji: String = "",
    )

    /**
     * One winning combination on a card, with its prize, multiplier and a Compose colour.
     */
    data class WinningCombination(
        val type: BingoWinningCombinationType,
        val prize: BigDecimal,
        val multiplier: BigDecimal,
        val color: Color,
    )
}
