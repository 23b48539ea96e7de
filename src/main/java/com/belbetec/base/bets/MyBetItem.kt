package com.belbetec.base.bets

import com.belbetec.base.currency.CurrencyViewCurrency
import java.math.BigDecimal
import java.util.Date

/**
 * A row of the player's own bets, as the shared bet lists show it: when, how much was staked and
 * won, and in what currency.
 */
abstract class MyBetItem(
    eventTime: Date?,
    wager: BigDecimal?,
    prize: BigDecimal?,
    currency: CurrencyViewCurrency,
) {
    val eventDateTime: Date? = eventTime
    open val wager: BigDecimal? = wager
    open val prize: BigDecimal? = prize
    val currencyView: CurrencyViewCurrency = currency
}
