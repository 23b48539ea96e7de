/*
 * Describes one checkout's details as decoded from JSON; Moshi's generated adapter builds it, and
 * nullable properties may be absent from the payload while the others must be present.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.common.config.DrawDateTimeResponse
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class CheckoutDetailsResponse(
    val betCount: Int,
    val betTransactionId: Long,
    val bets: List<BetResponse>,
    val checkoutId: Long,
    val created: Date,
    val drawDate: DrawDateTimeResponse?,
    val belbetecDrawId: Long,
    val prize: BigDecimal,
    val userId: Long,
    val wager: BigDecimal?,
    val winTransactionId: Long?,
    val lottery: HistoryLotteryResponse?
)
