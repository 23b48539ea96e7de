/*
 * Immutable state for the top-up payment method screen: list loading state, chosen type, currency,
 * an alert flag, and two one-shot events that start consumed.
 */
package com.belbetec.screen.tab.topup

import com.belbetec.common.currency.CurrencyViewCurrency
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed

data class TopUpPaymentMethodsViewState(
    val paymentMethods: PaymentMethodsViewState = PaymentMethodsViewState.Loading,
    val selectedPaymentMethod: TopUpPaymentType? = null,
    val currency: CurrencyViewCurrency = CurrencyViewCurrency.Points,
    val showAnotherPaymentMethodAlert: Boolean = false,
    val askAreYouSureDialog: StateEventWithContent<TopUpAreYouSureDialog> = consumed(),
    val topUpRequested: StateEventWithContent<TopUpPaymentType> = consumed()
)
