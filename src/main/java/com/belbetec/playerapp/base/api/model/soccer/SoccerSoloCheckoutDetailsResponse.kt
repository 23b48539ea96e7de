/*
 * Data classes that Moshi's generated adapters decode from a JSON checkout-details payload: the
 * top-level response holds the checkout, a list of Bet entries, and each Bet holds one OddDetails.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.config.Market
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

/**
 * Non-null parameters without defaults, such as amount, bets and created, make the generated
 * adapter throw when their keys are missing or null. Date and BigDecimal have no built-in Moshi
 * adapter, so the Moshi instance must supply them.
 */
@JsonClass(generateAdapter = true)
data class SoccerSoloCheckoutDetailsResponse(
    val betTransactionId: Long?,
    val amount: BigDecimal,
    val prize: BigDecimal,
    val bets: List<Bet>,
    val event: SportCheckoutEventResponse,
    val created: Date,
    val id: Long,
    val status: SoccerCheckoutStatus,
) {

    /**
     * Its nullable cash-out, odd and transaction fields decode to null when absent, while
     * cashOutStatus, status and oddDetails are required.
     */
    @JsonClass(generateAdapter = true)
    data class Bet(

        val id: Long,
        val amount: BigDecimal,
        val cashOutAmount: BigDecimal?,
        val cashedOutAmount: BigDecimal?,
        val cashOutMultiplier: BigDecimal?,
        val cashOutStatus: SoccerCashOutStatus,
        val odd: BigDecimal,
        val updatedOdd: BigDecimal?,
        val prize: BigDecimal?,
        val status: SoccerCheckoutBetStatus,
        val betTransactionUuid: String?,
        val winTransactionUuid: String?,
        val cashOutTransactionUuid: String?,
        val refundTransactionUuid: String?,
        val oddDetails: OddDetails,
    )

    @JsonClass(generateAdapter = true)
    data class OddDetails(

        @Json(name = "pid")
        val playerId: String?,
        @Json(name = "pname")
        val playerName: String?,
        @Json(name = "ascore")
        val awayScore: Int?,
        @Json(name = "hscore")
        val homeScore: Int?,
        @Json(name = "marg")
        val margin: Int?,
        @Json(name = "m")
        val market: Market,
        @Json(name = "o")
        val outcome: Outcome?,
        @Json(name = "tot")
        val total: Double?,
        @Json(name = "handicap")
        val handicap: BigDecimal?,
    )
}
