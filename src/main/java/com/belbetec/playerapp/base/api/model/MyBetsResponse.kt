/*
 * One page of checkout details, with its page number and total page count.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyBetsResponse(
    val data: List<CheckoutDetailsResponse>,
    val pageNumber: Int,
    val totalPages: Int,
)
