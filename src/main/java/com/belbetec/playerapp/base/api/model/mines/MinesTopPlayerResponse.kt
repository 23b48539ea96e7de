/*
 * Describes one top-player entry in Mines, mapped from JSON by Moshi with explicit key names.
 */
package com.belbetec.playerapp.base.api.model.mines

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

/**
 * The Date field needs a Date adapter in Moshi, which Moshi does not supply built in.
 */
@JsonClass(generateAdapter = true)
data class MinesTopPlayerResponse(
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "prize") val prize: BigDecimal?,
    @Json(name = "multiplier") val multiplier: BigDecimal?,
    @Json(name = "created") val created: Date,
    @Json(name = "currency") val currency: String,
    @Json(name = "player") val player: MinesPlayerShort,
)
