package com.belbetec.game.woulib.screen.home.compose.mybets

import androidx.compose.runtime.Composable
import com.belbetec.base.currency.CurrencyViewCurrency
import java.math.BigDecimal

/** Preview content for the bet details sheet. */
internal val crashBetDetailsPreviewContent: @Composable () -> Unit =
    @Composable {
        val currency = CurrencyViewCurrency.Currency("HTG")
        // Every amount is the same value, so this preview shows no difference between wager,
        // prize or multipliers.
        CrashBetDetailsContent(
            wager = BigDecimal.TEN,
            prize = BigDecimal.TEN,
            currency = currency,
            multiplier = BigDecimal.TEN,
            crashedAtMultiplier = BigDecimal.TEN,
        )
    }
