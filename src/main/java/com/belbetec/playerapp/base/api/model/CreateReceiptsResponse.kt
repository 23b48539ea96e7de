/*
 * Receipt-creation response: optional print text and receipts, each linking an id and checkout id
 * to an optional number and a decimal amount.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CreateReceiptsResponse(
    val printData: String?,
    val receipts: List<Receipt>,
) {
    @JsonClass(generateAdapter = true)
    data class Receipt(
        val id: Int,
        val checkoutId: Long,
        val receiptNumber: String?,
        val amount: BigDecimal,
    )
}
