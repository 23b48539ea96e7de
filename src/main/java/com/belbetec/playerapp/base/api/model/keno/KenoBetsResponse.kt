/*
 * Serializable payload with a list of KenoBetResponse items, total prize and wager amounts, and an
 * integer checkoutId.
 */
package com.belbetec.playerapp.base.api.model.keno

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class KenoBetsResponse(
    val bets: List<KenoBetResponse>,
    val totalPrize: BigDecimal,
    val totalWager: BigDecimal,
    val checkoutId: Int
)
