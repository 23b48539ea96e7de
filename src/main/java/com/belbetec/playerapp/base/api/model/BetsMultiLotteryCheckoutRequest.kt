/*
 * Groups several BetsCheckoutRequest entries under one checkouts list for Moshi.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetsMultiLotteryCheckoutRequest(
    val checkouts: List<BetsCheckoutRequest>
)
