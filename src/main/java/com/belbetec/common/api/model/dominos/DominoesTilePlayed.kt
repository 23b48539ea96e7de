/*
 * Describes, as Moshi data classes, a message made of a type string and a payload that holds a
 * step number, the played tile and the tile it links to, bets with their amounts, offer outcomes
 * and an optional next step with its own offers and close time.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class DominoesTilePlayed(
    val type: String,
    val payload: Payload
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        val number: Int,
        val result: Result,
        val bets: List<Bet> = emptyList(),
        val betOffers: List<BetOffer> = emptyList(),
        val nextStep: NextStep?
    ) {
        @JsonClass(generateAdapter = true)
        data class Result(
            val tile: TileValue,
            val linkedTo: TileValue?
        )

        @JsonClass(generateAdapter = true)
        data class Bet(
            val betId: String,
            val m: BigDecimal?,
            val prize: BigDecimal?
        )

        @JsonClass(generateAdapter = true)
        data class BetOffer(val betOfferId: String, val win: Boolean)

        @JsonClass(generateAdapter = true)
        data class NextStep(
            val number: Int,
            val betOffers: List<BetOffer>,
            val closeTime: Date
        ) {
            /**
             * This BetOffer is a separate type from Payload.BetOffer, with id, type and odd in
             * place of a win flag, and inside NextStep the bare name refers to this class.
             */
            @JsonClass(generateAdapter = true)
            data class BetOffer(
                val id: String,
                val type: String,
                val odd: BigDecimal,
                val matchingTiles: List<TileValue>? = null
            )
        }
    }
}
