/*
 * Summarizes a single hand, with defaults for a hand not yet dealt: id -1, no cards and the
 * no-pair combination.
 */
package com.belbetec.game.poker.screen.model

import com.belbetec.base.currency.CurrencyViewCurrency
import java.math.BigDecimal

data class PokerGameSummary(
    val id: Long = -1L,
    val cardList: List<PokerPlayingCard> = emptyList(),
    val winningCombination: PokerCombinationEnum? = PokerCombinationEnum.POKER_NO_PAIR,
    val prize: BigDecimal?,
    val wager: BigDecimal,
    val currency: CurrencyViewCurrency
) {
    /**
     * Counts only the cards marked selected, so an empty list gives 0.
     */
    fun numberOfWinningCards(): Int {
        return cardList.count { it.isSelected }
    }

    fun hasNoEmptyCards(): Boolean {
        // Returns true for an empty card list, because all holds when there is nothing to check.
        return cardList.all { it.playingCard != null }
    }
}
