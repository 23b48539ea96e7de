/*
 * Holds a content color and a background color and acts as a composable slot that draws a
 * CurrencyBadge for whatever currency it is given, using those two colors.
 */
package com.belbetec.game.dice_roll.screen.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.belbetec.base.currency.CurrencyViewCurrency

private class DiceBetCurrencyBadgeSlot(
    private val contentColor: Color,
    private val backgroundColor: Color,
) : @Composable (CurrencyViewCurrency.Currency) -> Unit {
    @Composable
    override fun invoke(currency: CurrencyViewCurrency.Currency) {
        CurrencyBadge(
            currency = currency,
            contentColor = contentColor,
            backgroundColor = backgroundColor,
        )
    }
}
