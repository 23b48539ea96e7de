/*
 * Wraps a required list of CheckoutStatusResponse items, read from JSON under "checkouts".
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultiLotteryCheckoutStatusResponse(
    val checkouts: List<CheckoutStatusResponse>
)
