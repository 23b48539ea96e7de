/*
 * The top bet sheet badge passes rendering on to the currency itself.
 */
package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.runtime.Composable
import com.belbetec.base.currency.CurrencyViewCurrency.Currency

/**
 * It adds no layout or style around CurrencyContent.
 */
internal val topBetSheetCurrencyBadge: @Composable (Currency) -> Unit = { currency: Currency ->
    currency.CurrencyContent()
}
