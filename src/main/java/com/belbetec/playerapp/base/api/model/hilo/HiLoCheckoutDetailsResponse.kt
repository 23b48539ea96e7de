/*
 * Models the JSON body of a HiLo checkout: an id, an amount, an optional prize, a creation time, a
 * currency, a status and a list of bets. Each bet may carry an odd, a prize, its details, and
 * current and previous result symbols. Moshi finds each class's JsonAdapter through its @JsonClass
 * mark.
 */
package com.belbetec.playerapp.base.api.model.hilo

import com.belbetec.common.api.model.hilo.HiLoBetDetails
import com.belbetec.common.api.model.hilo.HiLoBetStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class HiLoCheckoutDetailsResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "prize") val prize: BigDecimal?,
    @Json(name = "created") val created: Date,
    @Json(name = "bets") val bets: List<Bet>,
    @Json(name = "currency") val currency: String,
    @Json(name = "status") val status: HiLoBetStatus
) {

    @JsonClass(generateAdapter = true)
    data class Bet(
        @Json(name = "odd") val odd: BigDecimal?,
        @Json(name = "amount") val amount: BigDecimal,
        @Json(name = "prize") val prize: BigDecimal?,
        @Json(name = "details") val details: HiLoBetDetails,
        @Json(name = "result") val result: Result?,
        @Json(name = "prevResult") val prevResult: Result?
    )

    @JsonClass(generateAdapter = true)
    data class Result(val symbol: String?)
}
