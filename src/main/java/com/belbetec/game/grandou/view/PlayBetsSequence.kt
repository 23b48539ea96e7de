/*
 * Plays out a bet response table by table: for each table in order it builds the turn details,
 * lets the view model show that table's spin and result, then waits one more second. When every
 * table is done it returns the screen to picking with normal turbo and publishes the turn
 * summaries, but only for runs of more than one table. Last, it records the whole run as a history
 * item in the view model's bets repository. All state changes go through the view model.
 */
package com.belbetec.game.grandou.view

import com.belbetec.design.component.bottombar.BottomBarTurboMode
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.grandou.model.GrandouBetItem
import com.belbetec.game.grandou.model.GrandouGameState
import com.belbetec.game.grandou.model.GrandouNumber
import com.belbetec.game.grandou.model.GrandouNumberBet
import com.belbetec.game.grandou.model.GrandouTurnDetails
import com.belbetec.playerapp.base.api.model.bigsix.BigSixBetResponse

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.delay

internal class PlayBetsSequence(
    private val response: BigSixBetResponse,
    private val viewModel: GrandouViewModel,
    private val roundWager: BigDecimal,
) {

    /**
     * mapIndexed is inline, so the suspending calls inside run one table after another within
     * run().
     */
    suspend fun run() {
        val turnDetails = response.tables.mapIndexed { index, table ->
            val turnDetails = viewModel.toTurnDetails(table.table, response.tables.size, index + 1)

            viewModel.showNextResults(table, response.tables.size, roundWager)
            delay(1000L)
            turnDetails
        }.let {
            // Only multi-table runs publish a summary, with null entries for unknown winning
            // symbols dropped; a single-table run marks the event consumed instead.
            if (it.size > 1) it.filterNotNull().toPersistentList() else null
        }

        viewModel.updateViewState {
            it.copy(
                gameState = GrandouGameState.PickingNumbers,
                turboMode = BottomBarTurboMode.Normal,
                turnDetails = if (turnDetails != null) triggered(turnDetails) else consumed()
            )
        }

        // The history item is built only after all tables are shown, timestamped with the current
        // time; its stake and prize come straight from the response.
        val myBetItem = GrandouBetItem.MyBet(
            timestamp = Date(),
            bet = response.amount,
            prize = response.prize,
            numberOfTables = response.tables.size,
            currency = viewModel.viewState.value.currency,
            drawResults = response.tables.mapIndexedNotNull { tableIndex, tableData ->
                val winningNumber = GrandouNumber.fromValue(tableData.table.winningSymbol)
                    ?: return@mapIndexedNotNull null

                GrandouTurnDetails(
                    numberOfTables = response.tables.size,
                    tableNumber = tableIndex + 1,
                    winningNumber = winningNumber,
                    totalBet = tableData.table.bets.fold(BigDecimal.valueOf(0)) { total, bet -> total + bet.amount },
                    totalPrize = tableData.table.bets.fold(BigDecimal.valueOf(0)) { total, bet -> total + bet.prize },
                    drawnNumbers = tableData.table.bets.mapNotNull { bet ->
                        val number = GrandouNumber.fromValue(bet.symbol) ?: return@mapNotNull null
                        GrandouNumberBet(
                            number = number,
                            bet = bet.amount,
                            multiplier = bet.prize.divide(bet.amount, RoundingMode.HALF_EVEN),
                            prize = bet.prize,
                        )
                    }.toPersistentList(),
                )
            }.toPersistentList(),
        )

        viewModel.myBetsRepository.addItem(myBetItem)
    }

}
