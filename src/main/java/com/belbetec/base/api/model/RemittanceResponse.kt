/*
 * Response whose remittanceId and status fall back to their declared defaults when the JSON omits
 * them, while validUntil may be null.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RemittanceResponse(
    val remittanceId: String = "",
    val validUntil: Date?,
    val status: Status = Status.CONFIRMED
) {
    enum class Status { NEW, CONFIRMED, REJECTED }
}
