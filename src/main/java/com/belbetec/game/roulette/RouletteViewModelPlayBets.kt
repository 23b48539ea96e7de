/*
 * Sends the player's bets to the roulette backend as betsAmount draws and turns the response into
 * a queue of draw results for the view model to play out. Each table in the response becomes one
 * RouletteDrawResult. Every table except the last carries a short intermediate summary. The last
 * carries a final list gathering every table's items with the overall stake and prize totals. On
 * success the results are appended to drawQueue, the current bets move to the previous-draw slot
 * and showNextDrawResult starts playback. A configuration-changed error triggers one reload and
 * replay, while other errors post a Failed state.
 */
package com.belbetec.game.roulette

import com.belbetec.base.util.orElse
import com.belbetec.common.api.parseResult
import com.belbetec.game.roulette.game.RouletteBet
import com.belbetec.game.roulette.game.RouletteNumber
import com.belbetec.game.roulette.game.affectedNumbers
import com.belbetec.game.roulette.game.generateId
import com.belbetec.game.roulette.game.RouletteType
import com.belbetec.game.roulette.model.RouletteBetConfig
import com.belbetec.game.roulette.model.RouletteDrawResult
import com.belbetec.game.roulette.model.RouletteGameState
import com.belbetec.game.roulette.model.RouletteResultBet
import com.belbetec.game.roulette.model.key
import com.belbetec.game.roulette.results.RouletteResultItem
import com.belbetec.game.roulette.results.RouletteResults
import com.belbetec.playerapp.base.api.model.roulette.RouletteBetsRequest
import com.belbetec.playerapp.base.api.model.roulette.RouletteConfigurationResponse
import com.belbetec.playerapp.base.api.model.roulette.RouletteTableRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("LongMethod", "ComplexMethod")
internal suspend fun RouletteViewModel.playBets(
    gameConfiguration: RouletteConfigurationResponse,
    betsAmount: Int,
    betsToPlay: List<RouletteBet>
) {
    val gameId = gameConfiguration.id
    val gameVersion = gameConfiguration.version
    // One table request per draw, each holding the same bets with its own generated id; a
    // betsAmount of 0 sends an empty request list.
    val requests = (0 until betsAmount).map {
        RouletteTableRequest(
            betsToPlay.map { bet ->
                RouletteTableRequest.Bet(
                    bet.wager.value,
                    bet.affectedNumbers.map { it.number },
                    bet.betName
                )
            },
            generateId()
        )
    }
    val requestBody = RouletteBetsRequest(gameId, gameVersion, requests)

    // Only the endpoint depends on rouletteType; both kinds receive the same requestBody.
    val result = when (rouletteType) {
        RouletteType.Regular -> api.playRoulette(requestBody)
        RouletteType.Mini -> api.playMiniRoulette(requestBody)
    }

    // The first lambda handles a successful response and the third an error; success clears
    // playConfigurationChanged, so a later configuration error may retry once more.
    result.parseResult({ response ->
        playConfigurationChanged = false

        // These totals span all tables and feed only the Final result; for example, two tables
        // with prizes 10 and 0 give totalPrize 10.
        val totalPrize = response.tables
            .map { it.table }
            .sumOf { table -> table.bets.sumOf { it.prize } }
        val totalAmount = response.tables
            .map { it.table }
            .sumOf { table -> table.bets.sumOf { it.amount } }
        val queue = mutableListOf<RouletteDrawResult>()
        val resultItems = mutableListOf<RouletteResultItem>()
        response.tables.forEachIndexed { index, tableResponse ->
            // Bets of the same kind are merged into one entry with summed amount and prize
            val resultBets = tableResponse.table.bets.map { betResponse ->
                val numbers = betResponse.affectedNumbers(rouletteType.numbersMeta)
                // A bet type missing from betConfigurations falls back to RouletteBetConfig(0, 0)
                // instead of failing the lookup.
                val betConfig = betConfigurations[betResponse.betType].orElse(RouletteBetConfig(0, 0))

                RouletteResultBet(
                    betResponse.betType,
                    numbers,
                    betResponse.amount,
                    tableResponse.table.winningNumber,
                    betResponse.prize,
                    betConfig.multiplier
                )
            }.groupBy {
                // Within each group the first bet supplies type, numbers, winning number and
                // multiplier; for example, stakes 5 and 3 under one key become a single bet of 8.
                it.key
            }.map { (_, bets) ->
                val bt = bets.first()

                RouletteResultBet(
                    bt.betType,
                    bt.numbers,
                    bets.sumOf { it.amount },
                    bt.winningNumber,
                    bets.sumOf { it.prize },
                    bt.multiplier
                )
            }

            // Holds this table's summed prize, which is passed as the second RouletteDrawResult
            // argument.
            val winningNumber = tableResponse.table.bets.sumOf {
                it.prize
            }
            val totalAmountTable = tableResponse.table.bets.sumOf {
                it.amount
            }

            // Union of the numbers covered by any bet on this table; the set drops numbers shared
            // by several bets.
            val numbers = tableResponse.table.bets
                .flatMap { it.affectedNumbers(rouletteType.numbersMeta) }
                .toSet()

            val winningNumberItem = RouletteNumber.fromStringValue(tableResponse.table.winningNumber)

            // Only the last table gets Final; with three tables, indices 0 and 1 become
            // Intermediate and index 2 holds the items of all three tables in order.
            val resultItem: RouletteDrawResult = if (index == response.tables.size - 1) {
                val finalItems = resultItems +
                    (
                        listOf<RouletteResultItem>(
                            RouletteResultItem.WinningNumber(winningNumberItem),
                            RouletteResultItem.Prize(
                                tableResponse.table.bets.sumOf { it.prize },
                                false
                            )
                        ) +
                            (
                                mutableListOf<RouletteResultItem>(RouletteResultItem.Header) +
                                    resultBets.map(RouletteResultItem::Bet)
                                )
                        )

                RouletteDrawResult(
                    winningNumberItem,
                    winningNumber,
                    totalAmountTable,
                    RouletteResults.Final(finalItems, totalAmount, totalPrize, response.tables.size),
                    numbers
                )
            } else {

                // The intermediate view shows only this table's winning number and its prize in
                // the large size.
                val intermediateResults = listOf<RouletteResultItem>(
                    RouletteResultItem.WinningNumber(winningNumberItem),
                    RouletteResultItem.Prize(
                        prize = tableResponse.table.bets.sumOf { it.prize },
                        bigSize = true
                    )
                )

                // Each non-final table appends its winning number, small prize, header and merged
                // bets, and the last table's Final list begins with these.
                resultItems.addAll(
                    listOf<RouletteResultItem>(
                        RouletteResultItem.WinningNumber(winningNumberItem),
                        RouletteResultItem.Prize(
                            tableResponse.table.bets.sumOf { it.prize },
                            false
                        )
                    ) +
                        (
                            mutableListOf<RouletteResultItem>(RouletteResultItem.Header) +
                                resultBets.map(RouletteResultItem::Bet)
                            )
                )

                RouletteDrawResult(
                    winningNumberItem,
                    winningNumber,
                    totalAmountTable,
                    RouletteResults.Intermediate(intermediateResults),
                    numbers
                )
            }

            queue.add(resultItem)
        }

        // Results are added after any draws already queued, and showNextDrawResult runs only once
        // the whole batch is in.
        drawQueue.addAll(queue)
        // _bets.value is read before the empty list is posted on the next line, so the
        // previous-draw slot receives the bets just played.
        _previousDrawBets.postValue(_bets.value.orEmpty())
        _bets.postValue(emptyList())
        _betsStack.clear()
        showNextDrawResult()
    }, {}, { error ->
        if (error.errorCode == "error.bet.roulette.gameConfigurationChanged" && !playConfigurationChanged) {
            // The flag is set before retrying, so a repeated configuration error posts Failed
            // instead of looping. The retry waits for the reload and, as play sets its state at
            // once, runs on the main thread.
            playConfigurationChanged = true
            reloadConfiguration().join()
            withContext(Dispatchers.Main) { play(true) }
        } else {
            // Any other error, or a second configuration error before a success, ends play with
            // Failed carrying that error.
            _gameState.postValue(RouletteGameState.Failed(error))
        }
    })
}
