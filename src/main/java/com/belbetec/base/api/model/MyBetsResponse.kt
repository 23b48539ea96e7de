/*
 * One page of CheckoutDetailsResponse items, with its page number and total page count.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyBetsResponse(
    val data: List<CheckoutDetailsResponse>,
    val pageNumber: Int,
    val totalPages: Int
)
