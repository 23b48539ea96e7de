/*
 * Request body that carries one receipt number string as JSON.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptNumberRequest(
    val receiptNumber: String,
)
