package com.belbetec.playerapp.base.api.model.bingo

import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class BingoCheckoutDetailsResponse(
        @Json(name = "id") val id: Long,
        @Json(name = "amount") val amount: BigDecimal,
        @Json(name = "prize") val prize: BigDecimal?,
        @Json(name = "created") val created: Date,
        @Json(name = "bets") val bets: List<Bet>,
        @Json(name = "currency") val currency: String,
        @Json(name = "status") val status: BingoBetStatus,
        @Json(name = "winningNumbers") val winningNumbers: List<Int>?
) {
    /**
     * A bet's prize may be null, while its card and winningPatterns are required.
     */
    @JsonClass(generateAdapter = true)
    data class Bet(
            @Json(name = "amount") val amount: BigDecimal,
            @Json(name = "prize") val prize: BigDecimal?,
            @Json(name = "card") val card: Card,

            @Json(name = "winningPatterns") val winningPatterns: List<WinningPattern>
    )

    /**
     * Each inner list of numbers holds one card row, and id may be absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class Card(
            @Json(name = "id") val id: String?,
            @Json(name = "numbers") val numbers: List<List<Int>>
    )

    @JsonClass(generateAdapter = true)
    data class WinningPattern(
            @Json(name = "type") val type: BingoWinningCombinationType,
            @Json(name = "multiplier") val multiplier: BigDecimal,
            @Json(name = "cells") val cells: List<Cell>
    )

    @JsonClass(generateAdapter = true)
    data class Cell(
            val row: Int,
            @Json(name = "col") val column: Int
    )
}
