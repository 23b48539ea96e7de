/*
 * Gives the allowed wager amounts for a currency, with the same body as wagersAllowed1.
 */
package com.belbetec.game.roulette

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.common.config.configForCurrency
import com.belbetec.playerapp.base.api.model.roulette.RouletteConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigState
import java.math.BigDecimal

/**
 * Follows the same chain from the configuration to configForCurrency to wagersAllowed. orElse
 * falls back to listOf(BigDecimal.ONE), so a caller gets that one amount when no explicit list is
 * returned.
 */
internal suspend fun wagersAllowed2(
  available: GameConfigState.Available<RouletteConfigurationResponse>,
  currency: CurrencyViewCurrency,
): List<BigDecimal> =
    available.configuration
        .wagerConfigurations
        .configForCurrency(currency)
        .wagersAllowed
        .orElse(listOf(BigDecimal.ONE))
