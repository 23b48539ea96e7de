/*
 * Describes a Big Six bet submission: a required list of amount-and-symbol bets plus a required
 * uuid string.
 */
package com.belbetec.playerapp.base.api.model.bigsix

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BigSixTableRequest(
    val bets: List<BigSixBet>,
    val uuid: String
) {
    @JsonClass(generateAdapter = true)
    data class BigSixBet(
        val amount: BigDecimal,
        val symbol: String
    )
}
