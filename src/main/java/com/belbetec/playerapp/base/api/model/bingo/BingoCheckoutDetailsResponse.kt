/*
 * Reads a bingo bet's checkout details from JSON and turns them into the UI model. The nested Bet,
 * Card, WinningPattern and Cell types follow the JSON nesting. toUiModel walks them: each bet
 * becomes a card whose flattened numbers are marked selected when a winning pattern's cell points
 * at them. Each pattern becomes a combination with its prize, multiplier and color, and the drawn
 * numbers go to BingoUtils. The currency comes from the BalancesDataSource passed in.
 */
package com.belbetec.playerapp.base.api.model.bingo

import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date
import androidx.compose.ui.graphics.Color
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.bingo.BingoCell
import com.belbetec.common.api.model.bingo.BingoUtils

/**
 * prize and winningNumbers are nullable; toUiModel reads a null prize as zero and null
 * winningNumbers as an empty list.
 */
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
    @JsonClass(generateAdapter = true)
    data class Bet(
            @Json(name = "amount") val amount: BigDecimal,
            @Json(name = "prize") val prize: BigDecimal?,
            @Json(name = "card") val card: Card,

            @Json(name = "winningPatterns") val winningPatterns: List<WinningPattern>
    )

    /**
     * numbers is a list of rows whose entries may be null, and a null entry stays null in the
     * resulting cell.
     */
    @JsonClass(generateAdapter = true)
    data class Card(
            @Json(name = "id") val id: String?,
            @Json(name = "numbers") val numbers: List<List<Int?>>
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

/**
 * A null card id becomes an empty string, so the UI model gets no null for prize or card id.
 */
internal fun BingoCheckoutDetailsResponse.toUiModel(
    balancesDataSource: BalancesDataSource
): BingoBetDetailsUI {
    // Local helper that returns a random face from the winning list when true and from the losing
    // list when false, so converting the same response twice can give different emoji.
    fun Boolean.getEmoji(): String = if (this) {
        listOf("😎", "🤠", "🤑", "🥳", "🤩", "😍")
    } else {
        listOf(
            "😐", "😑", "😕", "🤪", "😜",
            "😝", "😵", "😵‍💫", "😬", "🤭",
            "🫤"
        )
    }.random()

    // The response's currency code is turned into a display currency only through the data source
    // given here.
    val currency: CurrencyViewCurrency = balancesDataSource.makeCurrency(this.currency)
    val prizeAmount = prize ?: BigDecimal.ZERO
    // totalWager is the whole response amount, while each combination's prize is computed per bet
    // as that bet's amount times the pattern multiplier rather than read from the JSON, e.g. stake
    // 2.00 with multiplier 5 gives 10.00.
    return BingoBetDetailsUI(
        totalPrize = prizeAmount,
        totalWager = this.amount,
        currency = currency,
        cards = bets.map { bet ->
            BingoBetDetailsUI.BingoCard(
                id = bet.card.id ?: "",
                cells =
                bet.card.numbers.flatten().mapIndexed { index, number ->
                    BingoCell(
                        number = number,
                        selected =
                        bet.winningPatterns.any { winningPattern ->
                            winningPattern.cells.any {
                                // A cell is selected when any pattern of its bet names it: the
                                // flat index is compared with row times the number of rows plus
                                // column, so on a 5-row card Cell(row = 1, col = 2) selects
                                // flattened index 1*5+2 = 7.
                                index ==
                                    (it.row * bet.card.numbers.size) +
                                    it.column
                            }
                        },
                    )
                },
                winningCombinations =
                bet.winningPatterns.map { winningPattern ->
                    BingoBetDetailsUI.WinningCombination(
                        type = winningPattern.type,
                        prize = bet.amount * winningPattern.multiplier,
                        multiplier = winningPattern.multiplier,
                        color = when (winningPattern.type) {
                            // The when is used as a value, so it must yield a color for every
                            // type, and each combination type gets one fixed color.
                            BingoWinningCombinationType.LINE -> Color(color = 0xFF9747FF)
                            BingoWinningCombinationType.SQUARE -> Color(color = 0xFF2AA9DF)
                            BingoWinningCombinationType.FOUR_CORNERS -> Color(color = 0xFFF86A42)
                            BingoWinningCombinationType.BLACKOUT -> Color(color = 0xFFEE9A04)
                            BingoWinningCombinationType.THREE_BY_THREE -> Color(
                                0xFF0AB176
                            )
                        },
                    )
                },
                emoji = bet.winningPatterns.isNotEmpty().getEmoji(),
            )
        },
        numbers = BingoUtils.createBingoNumber(
            winningNumbers ?: emptyList()
        )
    )
}
