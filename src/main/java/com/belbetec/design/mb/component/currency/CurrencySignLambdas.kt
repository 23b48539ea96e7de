/*
 * Draws fixed rows of currency signs, one row per currency, as two composable lambdas stored in
 * fields. Each row lays out six CurrencySign calls: three widths (12dp, the component's default,
 * 32dp), each drawn first in the default style and then in the Filled style. Both rows share the
 * same spacing, padding and surface background, so only the currency varies from one row to the
 * other.
 */
package com.belbetec.design.mb.component.currency

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency

object CurrencySignLambdas {
    @JvmField
    val pointsSignRow: @Composable() () -> Unit =
        @Composable {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(16.dp).background(MaterialTheme.colorScheme.surface)
            ) {
                // The signs come in pairs of equal width: the first omits style and gets
                // CurrencySign's default, and the second passes Filled.
                CurrencySign(
                    currency = CurrencyViewCurrency.Points,
                    width = 12.dp
                )
                CurrencySign(
                    currency = CurrencyViewCurrency.Points,
                    width = 12.dp,
                    style = CurrencySignStyle.Filled
                )
                // No width is passed here, so CurrencySign's own default width sets the size of
                // this middle pair.
                CurrencySign(
                    currency = CurrencyViewCurrency.Points
                )
                CurrencySign(
                    currency = CurrencyViewCurrency.Points,
                    style = CurrencySignStyle.Filled
                )
                CurrencySign(
                    currency = CurrencyViewCurrency.Points,
                    width = 32.dp
                )
                CurrencySign(
                    currency = CurrencyViewCurrency.Points,
                    width = 32.dp,
                    style = CurrencySignStyle.Filled
                )
            }
        }

    @JvmField
    val htgSignRow: @Composable() () -> Unit =
        @Composable {
            // Same layout as pointsSignRow, so the currency is the only difference between rows.
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(16.dp).background(MaterialTheme.colorScheme.surface)
            ) {
                // The currency is given by its code string, wrapped in
                // CurrencyViewCurrency.Currency, while the other row uses the Points object.
                CurrencySign(
                    currency = CurrencyViewCurrency.Currency("HTG"),
                    width = 12.dp
                )
                CurrencySign(
                    currency = CurrencyViewCurrency.Currency("HTG"),
                    width = 12.dp,
                    style = CurrencySignStyle.Filled
                )
                CurrencySign(
                    currency = CurrencyViewCurrency.Currency("HTG")
                )
                CurrencySign(
                    currency = CurrencyViewCurrency.Currency("HTG"),
                    style = CurrencySignStyle.Filled
                )
                CurrencySign(
                    currency = CurrencyViewCurrency.Currency("HTG"),
                    width = 32.dp
                )
                CurrencySign(
                    currency = CurrencyViewCurrency.Currency("HTG"),
                    width = 32.dp,
                    style = CurrencySignStyle.Filled
                )
            }
        }
}
