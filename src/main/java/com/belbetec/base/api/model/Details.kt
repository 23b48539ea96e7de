/*
 * Optional minimum and maximum transaction limits, either of which may be null.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Details(
    val transactionLimitMin: Double?,
    val transactionLimitMax: Double?
)
