/*
 * Optional minimum and maximum transaction amounts sent with an ApiError, decoded by Moshi.
 */
package com.belbetec.common.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Details(
    val transactionLimitMin: Double?,
    val transactionLimitMax: Double?
)
