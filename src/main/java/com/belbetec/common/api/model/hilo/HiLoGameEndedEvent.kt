/*
 * Models the JSON event for the end of a Hi-Lo round. It holds a type string and a payload with
 * the round id, its result and the list of bets, each bet with BigDecimal amounts.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class HiLoGameEndedEvent(
    val type: String,
    val payload: Payload
) {

    @JsonClass(generateAdapter = true)
    data class Payload(
        val id: String,
        val gameResult: HiLoGameStartedEvent.PrevGameResult,
        val bets: List<Bet>
    )

    @JsonClass(generateAdapter = true)
    data class PrevGameResult(
        val symbol: Symbol
    )

    @JsonClass(generateAdapter = true)
    data class Symbol(
        val name: String
    )

    @JsonClass(generateAdapter = true)
    data class Bet(
        val id: String,
        val user: HiLoUser,
        val amount: BigDecimal,
        val odd: BigDecimal?,
        val prize: BigDecimal?,
        val status: HiLoBetStatus,
        val created: Date,
        val currency: String,
        val externalId: String?,
        val details: HiLoBetDetails
    )
}
