/*
 * Describes the payment-methods screen as one immutable value: loading flag, both method lists,
 * current selection, currency, per-method form states and one-shot events.
 */
package com.belbetec.screen.tab.topup.methods

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.ApiError
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed

data class TopUpPaymentMethodsViewState(
    val isLoading: Boolean = false,
    val paymentMethods: List<TopUpPaymentMethodUIItem> = emptyList(),
    val additionalPaymentMethods: List<TopUpPaymentMethodUIItem> = emptyList(),
    val selectedPaymentMethod: TopUpPaymentMethodUIItem? = null,
    val currency: CurrencyViewCurrency = CurrencyViewCurrency.Points,
    val states: Set<TopUpPaymentMethodState> = emptySet(),
    val topUpInExternalAppDialog: StateEventWithContent<TopUpInExternalAppDialog> = consumed(),
    val topUpAreYouSureDialog: StateEventWithContent<TopUpAreYouSureDialog> = consumed(),
    val topUpRequested: StateEventWithContent<TopUpRequest> = consumed(),
    val addNewPaymentMethodRequested: StateEvent = consumed,
    val error: StateEventWithContent<ApiError> = consumed(),
    val clearFormEvent: StateEvent = consumed
)
