/*
 * Read-only data of one player's bet, where multiplier, prize and avatar URL may be null.
 */
package com.belbetec.design.mb.component.winners

import com.belbetec.base.currency.CurrencyViewCurrency
import java.math.BigDecimal

interface PlayerBet {
    val wager: BigDecimal
    val multiplier: BigDecimal?
    val prize: BigDecimal?
    val currency: CurrencyViewCurrency
    val avatarUrl: String?
    val id: String
}
