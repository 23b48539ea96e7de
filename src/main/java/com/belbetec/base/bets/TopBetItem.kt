package com.belbetec.base.bets

import com.belbetec.base.currency.CurrencyViewCurrency
import java.math.BigDecimal
import java.util.Date

/**
 * A row of the top bets of all players, as the shared bet lists show it: who, when, how much was
 * staked, at what multiplier, and what it won.
 */
abstract class TopBetItem(
    eventTime: Date?,
    avatarUrl: String?,
    userName: String,
    wager: BigDecimal?,
    multiplier: BigDecimal?,
    prize: BigDecimal?,
    currency: CurrencyViewCurrency,
) {
    val eventDateTime: Date? = eventTime
    val profilePictureUrl: String? = avatarUrl
    val name: String = userName
    open val wager: BigDecimal? = wager
    open val multiplier: BigDecimal? = multiplier
    open val prize: BigDecimal? = prize
    val currencyView: CurrencyViewCurrency = currency
}
