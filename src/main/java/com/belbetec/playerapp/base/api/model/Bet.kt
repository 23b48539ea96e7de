/*
 * Maps a bet from the API into the Bet model, merging up to three multiplier fields into one
 * dash-separated label.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.common.config.BetNumbersResponse
import com.belbetec.common.config.GameType
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class Bet(
    val amount: BigDecimal,
    val betNumbers: BetNumbersResponse,
    val game: GameType,
    val id: Long,
    val prize: BigDecimal,
    var showTitle: Boolean,
    val multiplayer: String? = null
)

/**
 * showTitle always starts false; it is a var so it can change after mapping.
 */
fun BetResponse.toBet() = Bet(
    amount = amount,
    prize = prize,
    game = game,
    betNumbers = betNumbers,
    id = betId,
    showTitle = false,
    multiplayer = formatMultipliers(),
)

/**
 * Nulls are dropped and repeats removed before joining, so multipliers 2, 2, null give "2" and 2,
 * 5, 3 give "2-5-3".
 */
fun BetResponse.formatMultipliers() = listOfNotNull(m1, m2, m3)
    .distinct()
    .joinToString(prefix = "", separator = "-")
