/*
 * Request body listing the chosen card ids and the amount to bet.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BingoPlaceABetRequest(
    val cardIds: List<String>,
    val amount: BigDecimal
)
