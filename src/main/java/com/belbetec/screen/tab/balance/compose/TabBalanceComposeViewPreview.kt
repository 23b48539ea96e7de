/*
 * Design-time preview of the whole balance tab. It builds a BalancesState and a
 * TabBalanceViewModel.ViewState by hand and passes both, with a currency, to
 * TabBalanceComposeView, so no view model or network is involved. The two states carry separate
 * balance objects, 1,000 in BalancesState and 10,000,000 in ViewState, so the size of a rendered
 * figure shows which state it came from. The currency click handler does nothing.
 */
package com.belbetec.screen.tab.balance.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.belbetec.auth.api.model.BalanceDetailsResponse
import com.belbetec.auth.api.model.BalanceResponse
import com.belbetec.auth.balance.BalancesState
import com.belbetec.auth.balance.CurrencyInfo
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.Role
import com.belbetec.screen.tab.balance.TabBalanceViewModel

@Preview
@Composable
private fun TabBalanceComposeViewPreview() {
    val currencyInfo = CurrencyInfo(
        currency = CurrencyViewCurrency.Currency("HTG", "🇺🇦"),
        localizedCurrency = "HTG",
    )
    val response = BalanceResponse(
        currency = "HTG",
        ltvCashin = 1000.toBigDecimal(),
        ltvCoupon = 1000.toBigDecimal(),
        ltvCashout = 1000.toBigDecimal(),
        playedCash = 1000.toBigDecimal(),
        playedCoupon = 1000.toBigDecimal(),
        prizeCash = 1000.toBigDecimal(),
        prizeCoupon = 1000.toBigDecimal(),
    )
    val balanceDetails = BalanceDetailsResponse(
        p1 = 1000.toBigDecimal(),
        p2 = 1000.toBigDecimal(),
        r3 = 1000.toBigDecimal(),
    )
    // isLoading false, a null error and empty historyP1 and historyP2 lists put this state in a
    // loaded, error-free condition with both histories empty.
    val balances = BalancesState(
        isLoading = false,
        balance = response,
        balanceDetails = balanceDetails,
        historyP1 = emptyList(),
        historyP2 = emptyList(),
        currency = currencyInfo,
        error = null,
    )
    // Role.PLAYER fixes the role this preview is built for; other roles need a changed value here.
    val role = Role.PLAYER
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
    val details = BalanceDetailsResponse(
        p1 = 10_000_000.toBigDecimal(),
        p2 = 10_000_000.toBigDecimal(),
        r3 = 10_000_000.toBigDecimal(),
    )
    // isRefreshing and isSilent are both true and selectedTab is 0, so only that combination of
    // flags and the first tab index is previewed.
    val state = TabBalanceViewModel.ViewState(
        role = role,
        balance = balance,
        balanceDetails = details,
        isInternetAvailable = true,
        isCurrenciesAvailable = true,
        isRefreshing = true,
        isSilent = true,
        selectedTab = 0,
    )
    TabBalanceComposeView(
        currencyViewCurrency = CurrencyViewCurrency.Currency("HTG"),
        balancesState = balances,
        viewState = state,
        onClickCurrency = {},
    )
}
