/*
 * Moshi model for an event with a type string and a payload describing a started game: its bets,
 * close time, previous result and bet offers. Every class here is marked @JsonClass, and the
 * adapters in this package build these classes through their constructors.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class HiLoGameStartedEvent(
        val type: String,
        val payload: Payload
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
            val id: String,
            val bets: List<Bet>,
            val closeTime: Date,
            val prevGameResult: PrevGameResult,
            val betOffers: List<HiLoBetOffer>
    ) {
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

    @JsonClass(generateAdapter = true)
    data class PrevGameResult(
            val symbol: Symbol
    )

    @JsonClass(generateAdapter = true)
    data class Symbol(val name: String)
}
