/*
 * Models a bingo bet-accepted message as a type string and a payload that carries a game id and a
 * list of bets. Each bet nests its user and winning patterns, and every class is annotated so
 * Moshi uses a dedicated JSON adapter for it.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class BingoBetAcceptedEvent(
    val type: String,
    val payload: Payload
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        val gameId: String,
        val myBets: List<Bet>
    )

    @JsonClass(generateAdapter = true)
    data class Bet(
        val id: String,
        val cardId: String,
        val amount: BigDecimal,
        val currency: String,
        val user: User,
        val prize: BigDecimal,
        val winningPatterns: List<WinningPattern>,
        val created: Date
    )

    /**
     * nickname and avatarUrl are the only properties in the whole event typed as nullable.
     */
    @JsonClass(generateAdapter = true)
    data class User(
        val userId: String,
        val nickname: String?,
        val avatarUrl: String?
    )

    @JsonClass(generateAdapter = true)
    data class WinningPattern(
        val type: BingoWinningCombinationType,
        val multiplier: BigDecimal
    )
}
