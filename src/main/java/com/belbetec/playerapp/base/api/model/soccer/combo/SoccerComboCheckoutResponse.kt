/*
 * Holds the result of a combo checkout as read from or written to JSON by Moshi, with a list of
 * nested Bet entries; only bets, and in each Bet the eventId, status and uuid, are non-null.
 */
package com.belbetec.playerapp.base.api.model.soccer.combo

import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SoccerComboCheckoutResponse(
    val amount: BigDecimal?,
    val betTransactionUuid: String?,
    val bets: List<Bet>,
    val id: Long?,
    val odd: BigDecimal?,
    val status: SoccerCheckoutStatus?,
    val reason: String?,
    val insurancePrice: BigDecimal?
) {
    @JsonClass(generateAdapter = true)
    data class Bet(
        val eventId: Long,
        val odd: BigDecimal?,
        val reason: String?,
        val status: SoccerCheckoutBetStatus,
        val updatedOdd: BigDecimal?,
        val uuid: String
    )
}
