/*
 * Holds a remittance reply; remittanceId and status have constructor defaults, status being
 * CONFIRMED, and validUntil may be null.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RemittanceResponse(
    val remittanceId: String = "",
    val validUntil: Date?,
    val status: Status = Status.CONFIRMED,
) {
    enum class Status { NEW, CONFIRMED, REJECTED }
}
