/*
 * Holds one required non-null string, receiptNumber, with a generated Moshi adapter.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptNumberRequest(
    val receiptNumber: String,
)
