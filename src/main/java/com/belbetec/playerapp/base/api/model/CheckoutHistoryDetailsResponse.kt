/*
 * Pairs a checkout's details with its draw history, both required when decoded from JSON.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutHistoryDetailsResponse(
    val checkoutDetails: CheckoutDetailsResponse,
    val drawHistory: DrawHistoryResponse
)
