/*
 * Carries one bet as plain immutable values held in BigDecimal for amounts. wager is always
 * present, while gameId, avatarUrl, multiplier, prize and externalId may be null.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.woulib.WoulibBetStatus
import java.math.BigDecimal

public data class WoulibBet(
  public val betId: String,
  public val gameId: String?,
  public val userId: Long,
  public val userName: String,
  public val avatarUrl: String?,
  public val wager: BigDecimal,
  public val multiplier: BigDecimal?,
  public val prize: BigDecimal?,
  public val currency: CurrencyViewCurrency,
  public val status: WoulibBetStatus,
  public val externalId: String?,
)
