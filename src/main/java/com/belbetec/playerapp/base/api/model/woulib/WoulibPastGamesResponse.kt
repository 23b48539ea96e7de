/*
 * Holds one past game entry read from JSON, where the keys id and m map to betId and multiplier;
 * betId and status are required.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class WoulibPastGamesResponse(
    @Json(name = "id")
    val betId: String,
    @Json(name = "m")
    val multiplier: BigDecimal?,
    @Json(name = "ended")
    val ended: Date?,
    @Json(name = "status")
    val status: String
)
