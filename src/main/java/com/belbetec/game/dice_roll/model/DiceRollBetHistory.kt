/*
 * Models dice-roll bet history rows as a sealed type: Header carries a date, and Item carries one
 * bet with its side details and rolled results.
 */
package com.belbetec.game.dice_roll.model

import com.belbetec.base.currency.CurrencyViewCurrency
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import kotlinx.collections.immutable.ImmutableList

sealed class DiceRollBetHistory {

    data class Header(
        val date: Date
    ) : DiceRollBetHistory()

    data class Item(
        val avatarUrl: String?,
        val userName: String?,
        val gameId: String,
        val wager: BigDecimal,
        val prize: BigDecimal?,
        val currency: CurrencyViewCurrency,
        val created: Date,
        val details: ImmutableList<DiceRollBetSideDetails>,
        val results: ImmutableList<DiceRollSide>
    ) : DiceRollBetHistory() {

        /**
         * Keeps prize's scale, rounding half-even, so 25.00 over a wager of 10.00 gives 2.50; a
         * null prize gives null, and a zero wager throws ArithmeticException.
         */
        val multiplier: BigDecimal? = prize?.let { prize ->
            prize.divide(wager, RoundingMode.HALF_EVEN)
        }

    }

}
