/*
 * Renders a currency by its kind: a Currency goes to the caller's onCurrency slot, while Points
 * shows a localized label by default, which the caller can replace.
 */
package com.belbetec.design.component.moneylabel

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.R

@Composable
fun CurrencyView(
    currency: CurrencyViewCurrency,
    onPointsCurrency: @Composable () -> Unit = {
        RegularTextLabel(
            fillSize(),
            text = stringResource(R.string.common_wallet_tab_add_money_main_currency_item_4)
        )
    },
    onCurrency: @Composable (CurrencyViewCurrency.Currency) -> Unit
) {
    // Currency is matched by type and Points as a single value, so onPointsCurrency runs only for
    // Points.
    when (currency) {
        is CurrencyViewCurrency.Currency -> onCurrency(currency)
        CurrencyViewCurrency.Points -> onPointsCurrency()
    }
}
