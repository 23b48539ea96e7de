/*
 * Sealed set of top-up request outcomes: a USSD string, a MonCash web payment response, or
 * data-free app and NotSupported markers.
 */
package com.belbetec.screen.tab.topup.methods

import com.belbetec.playerapp.base.api.model.pay.MonCashWebPaymentResponse

sealed class TopUpRequest {
    data class Ussd(val ussd: String) : TopUpRequest()
    data object MonCashApp : TopUpRequest()
    data object NatCashApp : TopUpRequest()
    data class MonCashWeb(val response: MonCashWebPaymentResponse) : TopUpRequest()
    data object NotSupported : TopUpRequest()
}
