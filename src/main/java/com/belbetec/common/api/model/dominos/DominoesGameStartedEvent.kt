/*
 * Describes an event holding a type string and a payload with a game id, the current step,
 * optional earlier steps and a timestamp. The current step lists bet offers and optional bets, and
 * each earlier step may carry a result tile. Every class is marked for Moshi code generation, so
 * JSON is mapped field by field by name.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class DominoesGameStartedEvent(
    val type: String,
    val payload: Payload,
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        val gameId: String,
        val step: Step,
        val prevSteps: List<PrevStep>?,
        val now: Date,
    ) {
        @JsonClass(generateAdapter = true)
        data class Step(
            val number: Int,
            val bets: List<Bet>?,
            val closeTime: Date?,
            val betOffers: List<BetOffer>,
        ) {
            @JsonClass(generateAdapter = true)
            data class BetOffer(
                val id: String,
                val type: String,
                val odd: BigDecimal,
                val matchingTiles: List<TileValue>? = null,
            )

            @JsonClass(generateAdapter = true)
            data class Bet(
                val betId: String,
                val betOfferId: String,
                val user: DominoesUser,
                val currency: String,
                val amount: BigDecimal,
            )
        }
        @JsonClass(generateAdapter = true)
        data class PrevStep(
            val number: Int,
            val result: Result? = null,
        ) {
            @JsonClass(generateAdapter = true)
            data class Result(
                val tile: TileValue,
                val linkedTo: TileValue?,
            )
        }
    }
}
