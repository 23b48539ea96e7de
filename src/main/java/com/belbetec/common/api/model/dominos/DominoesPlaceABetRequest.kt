/*
 * Holds the stake amount and betOfferId, both non-null, for Moshi serialization.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class DominoesPlaceABetRequest(
  val amount: BigDecimal,
  val betOfferId: String
)
