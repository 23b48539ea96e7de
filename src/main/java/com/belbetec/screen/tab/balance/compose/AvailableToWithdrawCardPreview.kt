/*
 * Design-time preview of AvailableToWithdrawCard. Unlike the play and transfer card previews, it
 * passes a CurrencyViewCurrency directly rather than a BalanceResponse; all detail amounts are
 * BigDecimal.TEN and the history click does nothing.
 */
package com.belbetec.screen.tab.balance.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.belbetec.auth.api.model.BalanceDetailsResponse
import com.belbetec.base.currency.CurrencyViewCurrency

import java.math.BigDecimal

@Preview
@Composable
private fun AvailableToWithdrawCardPreview() {
    val balanceDetails = BalanceDetailsResponse(
        p1 = BigDecimal.TEN,
        p2 = BigDecimal.TEN,
        r3 = BigDecimal.TEN,
    )
    AvailableToWithdrawCard(
        currency = CurrencyViewCurrency.Currency("HTG"),
        balanceDetails = balanceDetails,
        onClickWithdrawHistory = {},
    )
}
