package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.runtime.Composable
import com.belbetec.base.currency.CurrencyViewCurrency.Currency

/**
 * Both slots render the currency through its own CurrencyContent.
 */
internal val kenoBetBottomSheetLambda1: @Composable (Currency) -> Unit = { param: Currency ->
    param.CurrencyContent()
}
internal val kenoBetBottomSheetLambda2: @Composable (Currency) -> Unit = { param: Currency ->
    param.CurrencyContent()
}
