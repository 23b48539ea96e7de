/*
 * Pairs one checkout's details with its draw history; both are required.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutHistoryDetailsResponse(
    val checkoutDetails: CheckoutDetailsResponse,
    val drawHistory: DrawHistoryResponse
)
