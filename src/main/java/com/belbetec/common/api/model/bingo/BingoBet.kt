/*
 * Models a bingo bet decoded by Moshi, with its player and won patterns, and turns each won
 * pattern into a win event carrying the player's nickname, avatar and bet amount.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class BingoBet(
    val id: String,
    val cardId: String,
    val amount: BigDecimal,
    val currency: String,
    val user: User,
    val winningPatterns: List<WinningPattern>,
    val created: Date?,
) {

    /**
     * Equality and hashing use both the bet id and the combination type.
     */
    data class BingoBetKey(
        val betId: String,
        val type: BingoWinningCombinationType,
    )

    data class BingoWinPattern(
        val type: BingoWinningCombinationType,
        val multiplier: BigDecimal,
        val id: String,
    )

    @JsonClass(generateAdapter = true)
    data class User(
        val userId: String,
        val nickname: String?,
        val avatarUrl: String?,
    )

    @JsonClass(generateAdapter = true)
    data class WinningPattern(
        val type: BingoWinningCombinationType,
        val multiplier: BigDecimal,
    )
}

/**
 * Yields one event per winning pattern in list order, so a bet with no patterns gives an empty
 * list.
 */
fun BingoBet.toBingoWinEvents(): List<BingoWinEvent> {
  return winningPatterns.map {
    BingoWinEvent(
      user.nickname,
      user.avatarUrl,
      it.type,
      it.multiplier,
      amount
    )
  }
}
