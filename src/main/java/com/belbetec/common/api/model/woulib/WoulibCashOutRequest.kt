/*
 * Request body naming the bet to cash out by its betId.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WoulibCashOutRequest(
    val betId: String,
)
