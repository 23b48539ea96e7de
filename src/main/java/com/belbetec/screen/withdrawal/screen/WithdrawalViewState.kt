/*
 * Screen state held in vals only, so changes need copy(); the defaults give a non-loading screen
 * with zero balance.
 */
package com.belbetec.screen.withdrawal.screen

import com.belbetec.business.validate.MoneyFieldValidator

import java.math.BigDecimal

/**
 * cashToWithdraw keeps, per gateway-and-phone key, the typed amount text paired with its
 * validation state, so each method has its own input.
 */
data class WithdrawalViewState(
    val isLoading: Boolean = false,
    val availableBalance: BigDecimal = BigDecimal.ZERO,
    val paymentMethods: List<WithdrawalPaymentMethod> = emptyList(),
    val selectedPaymentCategory: WithdrawalPaymentMethod? = null,
    val cashToWithdraw: Map<WithdrawMethodKey, Pair<String, MoneyFieldValidator.ValidationState>> = emptyMap(),
)
