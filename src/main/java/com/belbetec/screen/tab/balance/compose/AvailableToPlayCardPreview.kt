/*
 * Design-time preview of AvailableToPlayCard in its expanded state. Every amount in the
 * BalanceResponse and BalanceDetailsResponse is 10,000,000, so the layout can be checked with
 * eight-digit figures; the sales-history click handler does nothing.
 */
package com.belbetec.screen.tab.balance.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.belbetec.auth.api.model.BalanceDetailsResponse
import com.belbetec.auth.api.model.BalanceResponse

/**
 * Private and parameterless, so only the IDE preview tooling renders it and no app code can call
 * it.
 */
@Preview
@Composable
private fun AvailableToPlayCardPreview() {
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
    // All three detail fields hold the same large value as the balance fields, so no value in the
    // preview stands out as small.
    val balanceDetails = BalanceDetailsResponse(
        p1 = 10_000_000.toBigDecimal(),
        p2 = 10_000_000.toBigDecimal(),
        r3 = 10_000_000.toBigDecimal(),
    )
    AvailableToPlayCard(
        balance = balance,
        balanceDetails = balanceDetails,
        expanded = true,
        onClickSalesHistory = {},
    )
}
