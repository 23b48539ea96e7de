/*
 * Describes the checkout JSON that Moshi parses, with a nested type for each bet. Moshi generates
 * adapters for both classes, and keys without @Json use the property name. A missing non-null
 * field, such as bets or currency, makes parsing fail.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class WoulibCheckoutDetailsResponse(
    @Json(name = "id")
    val id: Long,
    @Json(name = "amount")
    val amount: BigDecimal,
    @Json(name = "prize")
    val prize: BigDecimal?,
    @Json(name = "created")
    val created: Date,
    val bets: List<Bet>,
    val currency: String,
    val status: String?
) {

    /**
     * Only amount is required per bet; multipliers and prize may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Bet(
        @Json(name = "multiplier")
        val multiplier: BigDecimal?,
        @Json(name = "crashMultiplier")
        val crashMultiplier: BigDecimal?,
        @Json(name = "autoCashOut")
        val autoCashOut: BigDecimal?,
        @Json(name = "amount")
        val amount: BigDecimal,
        @Json(name = "prize")
        val prize: BigDecimal?
    )
}
