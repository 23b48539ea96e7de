/*
 * Request body listing the receipt numbers to confirm, as strings.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConfirmReceiptsRequest(
    val receiptNumbers: List<String>
)
