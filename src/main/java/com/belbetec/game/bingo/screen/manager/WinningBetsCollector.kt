/*
 * Turns each list of bets into per-type win counts on the manager's winning combinations. An empty
 * list zeroes every count and emits null on the win events. Otherwise the winning patterns of all
 * bets are pooled, counted by type, and written onto the combination of the same type.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.base.util.orZero
import com.belbetec.common.api.model.bingo.BingoBet

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class WinningBetsCollector(
    private val manager: BingoGameSessionManagerImpl,
) : FlowCollector<List<BingoBet>> {
    override suspend fun emit(value: List<BingoBet>) {
        if (value.isEmpty()) {
            // reset winning counts
            manager._winningCombinations.update { combinations ->
                combinations.map {
                    it.copy(count = 0)
                }
            }
            // tryEmit does not suspend, so this collector never waits on the win-events flow.
            manager._bingoWinEvents.tryEmit(null)
        } else {
            // get all winning patterns from the new bets
            val winningPatterns = value.flatMap { it.winningPatterns }

            val patternsGroupedByType = winningPatterns.groupBy { it.type }
            // For example, patterns A, A and B from any number of bets give {A: 2, B: 1}. A
            // combination whose type is absent gets 0 through orZero, and a pattern type with no
            // matching combination is ignored.
            val cardsCountMap = patternsGroupedByType.mapValues { (_, patterns) -> patterns.size }
            // update winning combinations with the number of winning patterns per type
            manager._winningCombinations.update { combinations ->
                combinations.map { combination ->
                    combination.copy(count = cardsCountMap[combination.type].orZero())
                }
            }
        }
    }
}
