/*
 * Maps the JSON of a dominoes checkout-details response, decoded by Moshi through generated
 * adapters: the checkout's id, total amount, optional prize, creation time, currency code and
 * status, plus one nested Bet entry per bet.
 */
package com.belbetec.playerapp.base.api.model.dominos

import com.belbetec.common.api.model.dominos.DominoesBetDetails
import com.belbetec.common.api.model.dominos.DominoesBetStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

/**
 * Moshi's generated adapter fails on a missing non-null field such as created or bets; BigDecimal
 * and Date need adapters registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class DominoesCheckoutDetailsResponse(
    @Json(name = "id")
    val id: Int,
    @Json(name = "amount")
    val amount: BigDecimal,
    @Json(name = "prize")
    val prize: BigDecimal?,
    @Json(name = "created")
    val created: Date,
    @Json(name = "bets")
    val bets: List<Bet>,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "status")
    val status: DominoesBetStatus
) {
    /**
     * Bet has its own generated adapter, where odd and prize may be null but details and result
     * are required.
     */
    @JsonClass(generateAdapter = true)
    data class Bet(
        @Json(name = "odd")
        val odd: BigDecimal?,
        @Json(name = "amount")
        val amount: BigDecimal,
        @Json(name = "prize")
        val prize: BigDecimal?,
        @Json(name = "details")
        val details: DominoesBetDetails,
        @Json(name = "result")
        val result: GameResult
    )
}
