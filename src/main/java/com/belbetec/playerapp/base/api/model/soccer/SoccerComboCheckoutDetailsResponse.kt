/*
 * Holds the JSON body of one soccer combo checkout as immutable Moshi classes: the outer response
 * carries the stake, cash-out, refund, insurance and settlement fields, and each entry in bets
 * carries its event, market, odds and an OddDetails record. Moshi's generated adapters parse the
 * nested classes with their parent, so every non-null property must be present and non-null in the
 * JSON or parsing throws.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.api.model.SoccerBetResult
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.config.Market
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

/**
 * No check here ties betsInCombo or betsToWin to the size of bets.
 */
@JsonClass(generateAdapter = true)
data class SoccerComboCheckoutDetailsResponse(
    val id: Long,
    val amount: BigDecimal,
    val betTransactionId: Long?,
    val bets: List<Bet>,
    val betsInCombo: Int,
    val betsToWin: Int,
    val cashOutAmount: BigDecimal?,
    val cashOutMultiplier: BigDecimal?,
    val cashOutStatus: SoccerCashOutStatus,
    val cashOutTransactionUuid: String?,
    val cashedOutAmount: BigDecimal?,
    val odd: BigDecimal?,
    val prize: BigDecimal?,
    val refundTransactionUuid: String?,
    val status: SoccerCheckoutStatus,
    val winTransactionUuid: String?,
    val created: Date,
    val insurance: Insurance?,
    val refundAmount: BigDecimal?,
    val refundFactor: BigDecimal?,
    val refundReason: String?
) {

    /**
     * The market comes from the short key m, the same key read again inside oddDetails, and the
     * two values are parsed independently and never compared.
     */
    @JsonClass(generateAdapter = true)
    data class Bet(
        val id: Long,
        val event: SportCheckoutEventResponse,
        @Json(name = "m") val market: Market,
        val odd: BigDecimal,
        val updatedOdd: BigDecimal?,
        val oddDetails: OddDetails,
        val status: SoccerCheckoutBetStatus
    )

    /**
     * Every field but id is nullable, so an insurance object holding only id still parses.
     */
    @JsonClass(generateAdapter = true)
    data class Insurance(
        val id: Long,
        val optionId: String?,
        val refundAvailable: Boolean?,
        val insurancePrice: BigDecimal?,
        val refundFactor: BigDecimal?
    )

    /**
     * Short wire keys map to readable names; only market is required.
     */
    @JsonClass(generateAdapter = true)
    data class OddDetails(
        @Json(name = "pid") val playerId: String?,
        @Json(name = "pname") val playerName: String?,
        @Json(name = "ascore") val awayScore: Int?,
        @Json(name = "hscore") val homeScore: Int?,
        @Json(name = "marg") val margin: Int?,
        @Json(name = "m") val market: Market,
        @Json(name = "o") val outcome: Outcome?,
        @Json(name = "tot") val total: Double?,
        @Json(name = "handicap") val handicap: BigDecimal?,
        @Json(name = "os") val oddStatus: SoccerBetResult?
    )
}
