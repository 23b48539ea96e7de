/*
 * Models rows of a keno bet history as a sealed type: either a dated header, or a bet with player
 * identity, stake, optional multiplier and prize, currency, creation time and the games it played.
 */
package com.belbetec.game.keno2.screen.model

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse

import java.math.BigDecimal
import java.util.Date

import kotlinx.collections.immutable.ImmutableList

sealed class KenoBet {

    data class Item(
        val firstName: String?,
        val lastName: String?,
        val nickname: String?,
        val phone: String?,
        val avatarUrl: String?,
        val amount: BigDecimal,
        val multiplier: BigDecimal?,
        val prize: BigDecimal?,
        val checkoutId: Int?,
        val currency: CurrencyViewCurrency,
        val created: Date,
        val games: ImmutableList<GameItem>
    ) : KenoBet() {
        /**
         * ifBlank turns an empty or all-space result into "N/A".
         */
        val displayName: String
            get() = nickname.orElse(phone.orElse("")).ifBlank { "N/A" }
    }

    data class GameItem(
        val prize: BigDecimal?,
        val wager: BigDecimal,
        val draw: ImmutableList<Int>,
        val bets: ImmutableList<Int>
    )

    data class Header(val date: Date) : KenoBet()
}
