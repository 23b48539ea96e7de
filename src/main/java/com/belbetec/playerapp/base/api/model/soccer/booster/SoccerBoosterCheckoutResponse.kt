/*
 * Describes the JSON body of a soccer booster checkout reply as nested Moshi models: a response
 * holds checkouts, and each checkout holds bets. The adapters reject a missing or null checkouts,
 * bets, Checkout.status or uuid, while every other property may be absent or null.
 */
package com.belbetec.playerapp.base.api.model.soccer.booster

import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SoccerBoosterCheckoutResponse(val checkouts: List<Checkout>) {
    @JsonClass(generateAdapter = true)
    data class Checkout(
        val id: Long?,
        val bets: List<Bet>,
        val status: SoccerCheckoutStatus,
        val betTransactionUuid: String?
    )

    @JsonClass(generateAdapter = true)
    data class Bet(
        val uuid: String,
        val status: SoccerCheckoutBetStatus?,
        val amount: BigDecimal?,
        val odd: BigDecimal?,
        val updatedOdd: BigDecimal?,
        val reason: String?
    )
}
