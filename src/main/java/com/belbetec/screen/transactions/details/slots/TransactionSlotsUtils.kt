/*
 * Converts slot game results between the screen model and the API entity, in both directions.
 * toEntity turns each draw's pay lines into bets. toUiModel rebuilds each draw from its bets: it
 * sums their amounts and prizes, merges their winning cells and builds pay lines from the draw's
 * result grid. Every rebuilt symbol gets the same ic_slots_unknown_symbol bitmap, loaded through
 * the given context.
 */
package com.belbetec.screen.transactions.details.slots

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import com.belbetec.base.util.orZero
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.model.SlotResult
import com.belbetec.game.slots.screen.model.SlotResultSpin
import com.belbetec.game.slots.screen.model.SlotSymbol
import com.belbetec.game.slots.screen.model.SlotSymbolBitmap
import com.belbetec.game.slots.screen.model.SlotSymbolKey
import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutDetailsEntity
import java.math.BigDecimal

/**
 * Draws and pay lines keep their order. The screen model holds winning cells per draw, not per
 * line, so every bet of a draw gets a copy of all the draw's winning cells. toUiModel merges those
 * copies again.
 */
fun SlotResult.toEntity() = SlotsCheckoutDetailsEntity(
    id = id,
    wager = wager,
    prize = prize,
    created = created,
    currency = currency,
    gameType = gameType,
    symbolsImageUrl = symbolsImageUrl,
    symbols = symbols.map { SlotsCheckoutDetailsEntity.SlotSymbol(it.name, it.type) },
    spins = draws.map { spin ->
        SlotsCheckoutDetailsEntity.Spin(
            bets = spin.payLines.map { line ->
                SlotsCheckoutDetailsEntity.Bet(
                    amount = line.wager,
                    prize = line.prize,
                    winningCells = spin.winningCells.map { cell ->
                        SlotsCheckoutDetailsEntity.WinningCell(
                            reelIndex = cell.reelIndex,
                            rowIndex = cell.rowIndex,
                        )
                    },
                )
            },
            result = spin.result,
        )
    },
)

/**
 * The context is needed only to load the symbol bitmap, which is decoded once for every symbol of
 * every pay line.
 */
@Suppress("LongMethod")
fun SlotsCheckoutDetailsEntity.toUiModel(context: Context) =
    SlotResult(
        id = id,
        wager = wager,
        prize = prize,
        created = created,
        currency = currency,
        gameType = gameType,
        symbolsImageUrl = symbolsImageUrl,
        symbols = symbols.map {
            SlotSymbol(
                name = it.name,
                type = it.type,
            )
        },
        draws = spins.map { spin ->

            val wager = spin.bets.fold(BigDecimal.valueOf(0)) { acc, bet -> acc + bet.amount }
            // A null bet prize counts as zero, so bet prizes of 2, null and 3 give a draw prize of
            // 5; with no bets, both sums are 0.
            val prize = spin.bets.fold(BigDecimal.valueOf(0)) { acc, bet -> acc + bet.prize.orZero() }

            // Cells repeated across bets appear once, matched by reel and row. Pay line i takes
            // element i of each reel in result, so every reel must hold at least as many entries
            // as there are bets. A symbol is highlighted when a winning cell of its bet has row i
            // and the symbol's reel index; for example, cell (reel 2, row 1) lights the third
            // symbol of the second line.
            SlotResultSpin(
                0,
                wager = wager,
                prize = prize,
                result = spin.result,
                winningCells = spin.bets.flatMap { bet -> bet.winningCells.orEmpty() }.distinctBy { it.reelIndex to it.rowIndex }.map { cell ->
                    SlotResultSpin.WinningCell(
                        reelIndex = cell.reelIndex,
                        rowIndex = cell.rowIndex,
                    )
                },
                payLines = spin.bets.mapIndexed { payLineIndex, bet ->
                    SlotResultSpin.SlotResultLine(
                        symbols = spin.result
                            .map { it[payLineIndex] }
                            .mapIndexed { symbolIndex, symbol ->
                                SlotResultSpin.PayLineSymbol(
                                    symbol = SlotSymbolBitmap(
                                        symbolKey = SlotSymbolKey(symbol),
                                        icon = ImageBitmap.imageResource(context.resources, R.drawable.ic_slots_unknown_symbol),
                                    ),
                                    highlighted = bet.winningCells?.any { it.rowIndex == payLineIndex && it.reelIndex == symbolIndex } ?: false,
                                )
                            },
                        wager = bet.amount,
                        prize = bet.prize.orZero(),
                    )
                },
            )
        },
    )
