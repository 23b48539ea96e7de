/*
 * Request body model for a checkout: a list of checkouts, each holding bets, where every bet
 * carries an amount, two draw ids, a game, a uuid and up to three optional numbers, serialized by
 * generated Moshi adapters.
 */
package com.belbetec.playerapp.base.api.model.tirajplus

import com.belbetec.common.api.model.TirajMixGame
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MarriagePlusCheckoutRequest(
    val checkouts: List<Checkout>
) {
    @JsonClass(generateAdapter = true)
    data class Checkout(
        val bets: List<Bet>
    )

    @JsonClass(generateAdapter = true)
    data class Bet(
        val amount: BigDecimal,
        val draw1Id: Long,
        val draw2Id: Long,
        val game: TirajMixGame,
        val uuid: String,
        val firstNumber: String?,
        val secondNumber: String?,
        val thirdNumber: String?
    )
}
