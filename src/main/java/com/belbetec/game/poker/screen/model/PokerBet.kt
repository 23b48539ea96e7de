/*
 * Models the rows of a poker bet list: a date header or a bet item, both under the sealed PokerBet
 * interface so one list can hold either. PokerBetItem also extends TopBetItem and passes its own
 * fields up, with the user name chosen by orElse from nickname, then phone, then N/A.
 */
package com.belbetec.game.poker.screen.model

import com.belbetec.base.bets.TopBetItem
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import java.math.BigDecimal
import java.util.Date

sealed interface PokerBet {
    data class PokerBetHeader(
        val date: Date
    ) : PokerBet

    /**
     * created becomes the parent's eventTime and amount its wager, while multiplier and prize
     * override the parent's properties.
     */
    data class PokerBetItem(
        val firstName: String?,
        val lastName: String?,
        val nickname: String?,
        val phone: String?,
        val avatarUrl: String?,
        val amount: BigDecimal?,
        override val multiplier: BigDecimal?,
        override val prize: BigDecimal?,
        val checkoutId: String?,
        val currency: CurrencyViewCurrency,
        val created: Date?,
        val games: List<PokerGameItem>
    ) : TopBetItem(
        eventTime = created,
        avatarUrl = avatarUrl,
        userName = nickname.orElse(phone.orElse("N/A")),
        wager = amount,
        multiplier = multiplier,
        prize = prize,
        currency = currency
    ), PokerBet {

        /**
         * Uses the same fallback chain as the userName given to TopBetItem, so both yield one name
         * per item.
         */
        val displayName: String
            get() = nickname.orElse(phone.orElse("N/A"))
    }
}
