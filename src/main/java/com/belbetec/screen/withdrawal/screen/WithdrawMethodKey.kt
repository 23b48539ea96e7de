/*
 * Data-class equality on gateway plus nullable phone lets instances key maps.
 */
package com.belbetec.screen.withdrawal.screen

import com.belbetec.auth.api.model.PaymentGateway

data class WithdrawMethodKey(val paymentType: PaymentGateway, val phoneNumber: String?)
