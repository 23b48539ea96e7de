/*
 * Checks a Tiraj Mix bet against the wager limits configured for the given currency and returns
 * the first failure found, or Valid. The checks run in a fixed order: both number bets, then the
 * points amount against the limits, then both lotteries. A bet with several problems therefore
 * reports only the earliest, so reordering these returns changes which error the user sees.
 */
package com.belbetec.game.tirajmix.model

import com.belbetec.common.config.configForCurrency
import com.belbetec.common.currency.CurrencyViewCurrency
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixConfigurationResponse
import com.belbetec.util.orElse
import com.belbetec.util.orZero
import java.math.BigDecimal

fun TirajMixBet.validate(
    config: TirajMixConfigurationResponse,
    currency: CurrencyViewCurrency,
): TirajMixBetValidation {
    val wagerConfiguration = config.wagerConfigurations.configForCurrency(currency)
    // A missing minimum falls back to zero, so with no minBet configured an amount of 0 still
    // passes the lower check.
    val minBet = wagerConfiguration.minBet.orZero()
    // Without a configured maximum, Int.MAX_VALUE acts as the upper limit
    val maxBet = wagerConfiguration.maxBet.orElse(BigDecimal.valueOf(Int.MAX_VALUE.toLong()))

    if (!numberBet1.isValid()) return TirajMixBetValidation.NoBet1
    if (!numberBet2.isValid()) return TirajMixBetValidation.NoBet2

    if (numberBet1.isValid().not() && numberBet2.isValid().not()) return TirajMixBetValidation.NoBets

    if (amount == null) return TirajMixBetValidation.NoPoints
    if (amount < minBet) return TirajMixBetValidation.LessThanMinPointsAmount(minBet)
    // Both limits are inclusive: an amount equal to minBet or to maxBet passes.
    if (amount > maxBet) return TirajMixBetValidation.GreaterThanMaxPointsAmount(maxBet!!)

    if (lotteryBet1 == null) return TirajMixBetValidation.NoLottery1
    if (lotteryBet2 == null) return TirajMixBetValidation.NoLottery2

    return TirajMixBetValidation.Valid
}
