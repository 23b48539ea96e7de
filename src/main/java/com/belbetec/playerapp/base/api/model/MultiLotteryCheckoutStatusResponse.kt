/*
 * Wraps a list of checkout statuses that is read and written as JSON.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultiLotteryCheckoutStatusResponse(
    val checkouts: List<CheckoutStatusResponse>,
)
