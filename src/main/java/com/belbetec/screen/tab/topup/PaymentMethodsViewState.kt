/*
 * Closed set of states for the payment method list: still loading, a loaded list of top-up payment
 * types, or an API error.
 */
package com.belbetec.screen.tab.topup

import com.belbetec.common.api.ApiError
import com.belbetec.screen.tab.topup.methods.TopUpPaymentType

sealed class PaymentMethodsViewState {
    data object Loading : PaymentMethodsViewState()
    data class Loaded(
        val methods: List<TopUpPaymentType>
    ) : PaymentMethodsViewState()

    data class Error(val error: ApiError) : PaymentMethodsViewState()
}
