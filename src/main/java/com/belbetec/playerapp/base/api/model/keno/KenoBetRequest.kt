/*
 * Holds the numbers, uuid and wager amount of a keno bet request.
 */
package com.belbetec.playerapp.base.api.model.keno

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class KenoBetRequest(
    val numbers: List<Int>,
    val uuid: String,
    val wager: BigDecimal
)
