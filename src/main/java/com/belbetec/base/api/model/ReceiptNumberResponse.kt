/*
 * Lookup result whose three fields are all nullable, so any may be absent.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptNumberResponse(
    val authorized: Boolean?,
    val betReceipt: BetReceiptResponse?,
    val errorCode: String?
)
