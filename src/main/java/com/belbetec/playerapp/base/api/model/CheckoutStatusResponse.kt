/*
 * Checkout status result; id and reason may be null, all other fields are required.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutStatusResponse(
        val id: Long?,
        val accepted: Boolean,
        val betDetails: List<CheckoutBetResponse>,
        val drawId: Long,
        val reason: String?
)
