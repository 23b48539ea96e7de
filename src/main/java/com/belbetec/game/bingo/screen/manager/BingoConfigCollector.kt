/*
 * Applies each available bingo configuration to the session manager. It rebuilds the
 * winning-combination list from the payout entries, stores the maximum cards per checkout directly
 * on the manager, and copies the round timings, the top-bets count and the minimum cards per
 * checkout into the game state. Each emission overwrites what the previous one set.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.bingo.BingoConfigurationResponse
import com.belbetec.game.bingo.screen.model.WinningCombination
import com.belbetec.playerapp.base.config.GameConfigState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BingoConfigCollector(
    private val manager: BingoGameSessionManagerImpl,
) : FlowCollector<GameConfigState.Available<BingoConfigurationResponse>> {
    override suspend fun emit(value: GameConfigState.Available<BingoConfigurationResponse>) {
        // Null payout entries are dropped. The list is rebuilt from new objects that take no count
        // argument, so counts written earlier by WinningBetsCollector do not carry over.
        manager._winningCombinations.value =
            value.configuration.payoutConfiguration.filterNotNull().map {
                WinningCombination(
                    type = it.pattern,
                    multiplier = it.multiplier,
                    color = it.pattern.getColor(),
                )
            }
        manager.maxCardCount = value.configuration.maxCardsPerCheckout
        // update is an atomic read-modify-write of the state flow. Only these four fields change;
        // the rest of the game state is kept.
        manager._gameState.update {
            it.copy(
                numberOfTop = value.configuration.topBetsReportCount,
                roundDurationMillis = value.configuration.roundDurationMillis?.toInt().orElse(0),
                resultDrawingDurationMillis = value.configuration.resultDrawingDurationMillis?.toInt().orElse(0),
                minCardCount = value.configuration.minCardsPerCheckout,
            )
        }
    }
}
