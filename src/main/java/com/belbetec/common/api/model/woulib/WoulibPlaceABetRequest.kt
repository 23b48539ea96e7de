/*
 * Request body for placing a bet; autoCashOut may be null, while amount and externalId must be
 * present.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class WoulibPlaceABetRequest(
    val amount: BigDecimal,
    val autoCashOut: BigDecimal?,
    val externalId: String,
)
