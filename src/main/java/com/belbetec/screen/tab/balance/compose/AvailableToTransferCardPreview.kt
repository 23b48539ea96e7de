/*
 * Design-time preview of AvailableToTransferCard, expanded and with isOutletUnit set to true. It
 * uses 10,000,000 amounts everywhere except p2, which is 1.
 */
package com.belbetec.screen.tab.balance.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.belbetec.auth.api.model.BalanceDetailsResponse
import com.belbetec.auth.api.model.BalanceResponse

@Preview
@Composable
private fun AvailableToTransferCardPreview() {
    val balance = BalanceResponse(
        currency = "HTG",
        ltvCashin = 10_000_000.toBigDecimal(),
        ltvCoupon = 10_000_000.toBigDecimal(),
        ltvCashout = 10_000_000.toBigDecimal(),
        playedCash = 10_000_000.toBigDecimal(),
        playedCoupon = 10_000_000.toBigDecimal(),
        prizeCash = 10_000_000.toBigDecimal(),
        prizeCoupon = 10_000_000.toBigDecimal(),
    )
    // p2 is 1 while the other two fields hold 10,000,000, so the card is shown with one value far
    // below the rest.
    val balanceDetails = BalanceDetailsResponse(
        p1 = 10_000_000.toBigDecimal(),
        p2 = 1.toBigDecimal(),
        r3 = 10_000_000.toBigDecimal(),
    )
    // Only the isOutletUnit = true case is rendered by this preview; seeing the false case needs
    // another preview or a changed argument.
    AvailableToTransferCard(
        balance = balance,
        balanceDetails = balanceDetails,
        isOutletUnit = true,
        expanded = true,
        onClickTransferHistory = {},
    )
}
