/*
 * Carries the payment type that the top-up screen is launched for.
 */
package com.belbetec.screen.tab.topup

import com.belbetec.screen.tab.topup.methods.TopUpPaymentType

data class TopUpActivityRequest(val provider: TopUpPaymentType)
