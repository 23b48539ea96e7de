/*
 * Request body listing the bets placed on a roulette table under a uuid, where each Bet holds an
 * integer amount, its chosen numbers as strings and a bet type.
 */
package com.belbetec.playerapp.base.api.model.roulette

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouletteTableRequest(
    val bets: List<Bet>,
    val uuid: String
) {
    @JsonClass(generateAdapter = true)
    data class Bet(
        val amount: Int,
        val betNumbers: List<String>,
        val betType: RouletteBetType
    )
}
