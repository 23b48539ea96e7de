/*
 * Bet offer record whose JSON adapter Moshi generates; a missing win field defaults to false.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
public data class HiLoBetOffer(
    val id: String,
    val odd: BigDecimal,
    val property: String?,
    val type: String,
    val win: Boolean? = false
)
