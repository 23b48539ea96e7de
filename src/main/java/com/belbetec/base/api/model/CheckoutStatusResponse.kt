/*
 * A checkout result: acceptance flag, bet details, draw id, plus an optional id and reason.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutStatusResponse(
    val id: Int?,
    val accepted: Boolean,
    val betDetails: List<CheckoutBetResponse>,
    val drawId: Long,
    val reason: String?
)
