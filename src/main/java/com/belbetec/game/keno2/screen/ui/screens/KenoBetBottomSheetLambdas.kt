/*
 * Two composable lambdas, for the bet sheet header and its game items, each drawing a currency
 * with its CurrencyContent.
 */
package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.runtime.Composable
import com.belbetec.base.currency.CurrencyViewCurrency.Currency

internal val betSheetHeaderCurrencyBadge: @Composable (Currency) -> Unit = { currency: Currency ->
    currency.CurrencyContent()
}
internal val betSheetGameItemCurrencyBadge: @Composable (Currency) -> Unit = { currency: Currency ->
    currency.CurrencyContent()
}
