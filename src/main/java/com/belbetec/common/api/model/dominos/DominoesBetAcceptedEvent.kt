/*
 * Describes an accepted-bet event: a type string plus a payload wrapping one bet with ids, user,
 * amount and currency; Moshi generates adapters for each class.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class DominoesBetAcceptedEvent(
    val type: String,
    val payload: Payload
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        val bet: Bet
    )

    @JsonClass(generateAdapter = true)
    data class Bet(
        val betId: String,
        val betOfferId: String,
        val user: DominoesUser,
        val amount: BigDecimal,
        val currency: String,
    )
}
