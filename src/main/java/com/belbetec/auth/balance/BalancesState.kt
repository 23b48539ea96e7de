/*
 * Immutable snapshot of a balance screen: it holds balance figures, payment methods, currency
 * display info, a loading flag and an error, and derives spendable and withdrawable sums from the
 * two balance responses. Defaults start in loading with zeroed amounts and points as the currency,
 * so every derived getter yields zero before data arrives.
 */
package com.belbetec.auth.balance

import com.belbetec.auth.api.model.BalanceDetailsResponse
import com.belbetec.auth.api.model.BalanceResponse
import com.belbetec.auth.api.model.PaymentMethodResponse
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.isZero
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.model.AppSettingsResponse
import java.math.BigDecimal

data class BalancesState(
    val isLoading: Boolean = true,
    val balance: BalanceResponse = BalanceResponse(
        null,
        BigDecimal.ZERO,
        BigDecimal.ZERO,
        BigDecimal.ZERO,
        BigDecimal.ZERO,
        BigDecimal.ZERO,
        BigDecimal.ZERO,
        BigDecimal.ZERO
    ),
    val balanceResponse: BalanceDetailsResponse = BalanceDetailsResponse(
        BigDecimal.ZERO,
        BigDecimal.ZERO,
        BigDecimal.ZERO
    ),
    val accountNumbers: List<PaymentMethodResponse> = listOf(),
    val availablePaymentMethods: List<AppSettingsResponse.PaymentMethod> = emptyList(),
    val currencyInfo: CurrencyInfo = CurrencyInfo(currency = CurrencyViewCurrency.Points, currencyName = null),
    val seed: Int = 0,
    val error: ApiError? = null,
) {
    
    /**
     * Cash plus total points, so cash 10 and points 5 give 15, the same value that total computes.
     */
    val availableToPlay: BigDecimal
        get() = balance.cash.add(balance.totalPoints)
    
    val availableToWithdraw: BigDecimal
        get() = balanceResponse.readyToWithdraw
    
    /**
     * True when cash or points is strictly positive, so zero or negative amounts in both count as
     * unavailable.
     */
    val isAvailable: Boolean
        get() = balance.cash > BigDecimal.ZERO || balance.totalPoints > BigDecimal.ZERO
    val isCashAvailable: Boolean
        get() = !balance.cash.isZero()
    
    val total: BigDecimal
        get() = balance.cash.add(balance.totalPoints)
    
    val points: BigDecimal
        get() = balance.totalPoints
    
    val cash: BigDecimal
        get() = balance.cash
}
