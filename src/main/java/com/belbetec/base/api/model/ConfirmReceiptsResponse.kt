/*
 * Response body holding a single required checkout id, as a Long.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmReceiptsResponse(
    val checkoutId: Long
)
