/*
 * Holds the insurance quote returned for a combo: its price, an option id and whether a refund is
 * available.
 */
package com.belbetec.playerapp.base.api.model.soccer.combo

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SoccerComboInsuranceResponse(
    val insurancePrice: BigDecimal,
    val optionId: String,
    val refundAvailable: Boolean,
)
