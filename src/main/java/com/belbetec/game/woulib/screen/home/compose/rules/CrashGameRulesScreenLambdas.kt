/*
 * Supplies a composable lambda that renders CrashGameRulesScreen with fixed sample values: a
 * one-element list of ten, a ten, zero padding, an HTG currency and a stake of 1000.
 */
package com.belbetec.game.woulib.screen.home.compose.rules

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import java.math.BigDecimal

/** Preview content for the game rules screen. */
internal val crashGameRulesPreviewContent: @Composable () -> Unit =
    @Composable {
        val currency = CurrencyViewCurrency.Currency("HTG")
        val stake = BigDecimal(1000)
        // The arguments are positional, so their meaning rests entirely on the parameter order of
        // CrashGameRulesScreen.
        CrashGameRulesScreen(
            listOf(BigDecimal.TEN),
            BigDecimal.TEN,
            PaddingValues(0.dp),
            currency,
            stake,
        )
    }
