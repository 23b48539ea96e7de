/*
 * Holds the amount, offer id and external id for placing a bet, all required; because of the
 * annotation, Moshi serializes it through HiLoPlaceABetRequestJsonAdapter.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class HiLoPlaceABetRequest(
    val amount: BigDecimal,
    val betOfferId: String,
    val externalId: String
)
