package com.belbetec.playerapp.base.api.model.pay

import com.squareup.moshi.JsonClass

/**
 * redirectUrl is the MonCash page the web flow opens.
 */
@JsonClass(generateAdapter = true)
data class MonCashWebPaymentResponse(
    val redirectUrl: String
)
