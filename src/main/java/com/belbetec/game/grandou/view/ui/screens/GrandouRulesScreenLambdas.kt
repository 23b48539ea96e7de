package com.belbetec.game.grandou.view.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.game.grandou.model.GrandouNumber
import com.belbetec.playerapp.base.api.model.bigsix.BigSixConfigurationResponse

import java.math.BigDecimal

import kotlinx.collections.immutable.persistentListOf

/**
 * Композируемые лямбды для [GrandouRulesScreen]
 */
internal object GrandouRulesScreenLambdas {
    /**
     * Функция для отображения экрана правил [GrandouRulesScreen]
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal val rulesScreenPreview =
        @Composable {
            // Fixed sample configuration. The numeric types "2", "4" and "6" each have a weight
            // equal to their type. The Belbetec entry takes its type from
            // GrandouNumber.Belbetec.number, so it follows that enum value rather than a literal.
            val betConfiguration =
                persistentListOf(
                    BigSixConfigurationResponse.BetConfiguration(type = "2", value = 100, weight = 2),
                    BigSixConfigurationResponse.BetConfiguration(type = "4", value = 100, weight = 4),
                    BigSixConfigurationResponse.BetConfiguration(type = "6", value = 100, weight = 6),
                    BigSixConfigurationResponse.BetConfiguration(
                        type = GrandouNumber.Belbetec.number,
                        value = 100,
                        weight = 20,
                    ),
                )
            // Two chip values, 10 and 100, and a non-stop spin price of 10, all shown in "HTG".
            GrandouRulesScreen(
                paddingValues = PaddingValues(),
                betConfiguration = betConfiguration,
                chipsValues = listOf(BigDecimal.TEN, BigDecimal(100)),
                nonStopSpinPrice = BigDecimal.TEN,
                currency = CurrencyViewCurrency.Currency("HTG"),
            )
        }
}
