/*
 * Player bet record for the mines game that implements PlayerBet, where multiplier and prize may
 * be null, and adds userId and an optional externalId.
 */
package com.belbetec.game.mines.base.model

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.mb.component.winners.PlayerBet
import java.math.BigDecimal

data class MinesPlayer(
    override val id: String,
    override val wager: BigDecimal,
    override val multiplier: BigDecimal?,
    override val prize: BigDecimal?,
    override val currency: CurrencyViewCurrency,
    override val avatarUrl: String?,
    val userId: Long,
    val externalId: String?
) : PlayerBet
