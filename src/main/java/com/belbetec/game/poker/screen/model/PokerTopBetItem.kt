/*
 * Describes one top bet entry: who placed it, the stake, an optional multiplier, the prize and
 * currency, and the hand shown with it, which defaults to empty with no pair.
 */
package com.belbetec.game.poker.screen.model

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import java.math.BigDecimal
import java.util.Date

data class PokerTopBetItem(
    val firstName: String?,
    val lastName: String?,
    val nickname: String?,
    val phone: String,
    val avatarUrl: String?,
    val amount: BigDecimal,
    val multiplier: BigDecimal?,
    val prize: BigDecimal,
    val checkoutId: String?,
    val currency: CurrencyViewCurrency,
    val created: Date?,
    val cardList: List<PokerPlayingCard> = emptyList(),
    val winningCombination: PokerCombinationEnum? = PokerCombinationEnum.POKER_NO_PAIR,
) {
    /**
     * Chooses among nickname, phone and "N/A" through nested orElse calls, with nickname checked
     * first.
     */
    val displayName: String
        get() = orElse(nickname, orElse(phone, "N/A"))
}
