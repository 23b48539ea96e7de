package com.belbetec.game.dice_roll.screen

import com.belbetec.base.util.isZero
import com.belbetec.base.util.orZero
import com.belbetec.game.dice_roll.manager.GameFlow
import com.belbetec.game.dice_roll.model.DiceRollGameSessionState
import com.belbetec.game.dice_roll.model.DiceRollPlayer
import com.belbetec.playerapp.base.sound.BelbetecSound
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

/**
 * Collect the state message from the dice roll manager
 */
class StateCollector(
    private val viewModel: DiceRollViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<DiceRollGameSessionState> {

    /**
     * Runs once per state emitted by the manager. Side effects fire only on a gameFlow change,
     * while the view state is rebuilt on every emission.
     */
    override suspend fun emit(gameState: DiceRollGameSessionState) {
        with(viewModel) {
            // Consider that by now the UI should display different
            // elements
            if (gameState.gameFlow != _viewState.value.gameFlow) {
                // To avoid unnecessary restarts, keep in mind the following conditions before starting a new one
                if (gameState.gameFlow == GameFlow.GAME_STARTED) {
                    // 1. Don't start a new countdown if a countdown job has already started
                    if (gameCountDownJob == null || gameCountDownJob!!.isCancelled) {
                        // Launched only when the flow changes to GAME_STARTED and no live
                        // countdown job is held, so repeated GAME_STARTED states don't restart the
                        // timer.
                        gameCountDownJob = scope.launch {
                            runCountdownBeeps(gameState, viewModel = viewModel)
                        }
                    }

                    // 2. Make sure to cancel a countdown job when the round state
                    // changes to Game ended
                } else if (gameState.gameFlow == GameFlow.GAME_ENDED) {
                    // Cancel the countdown and play the final beep only once, on the change into
                    // GAME_ENDED.
                    gameCountDownJob?.cancel()
                    soundManager.playSound(BelbetecSound.WoulibFinalBeep)
                }
            }

            // Inform the UI about the new state
            // Generate stats
            do {
                // Re-read on every pass so that a retry rebuilds from whatever another writer
                // stored in the meantime.
                val stateBackup = _viewState.value
                val newState = stateBackup.copy(
                    isAutoPlayEnabled = gameState.isAutoPlayEnabled,
                    gameFlow = gameState.gameFlow,
                    gameResult = gameState.gameResult,
                    currentTime = gameState.serverTime,
                    gameCloseTime = gameState.gameCloseTime,
                    gameStartTime = gameState.gameStartTime,
                    rollsHistory = gameState.resultsHistory.toImmutableList(),
                    myBets = gameState.myBets.toImmutableList(),
                    wagerSelected = gameState.wager,
                    totalPrize = gameState.myBets.sumOf { it.prize ?: BigDecimal.ZERO }.let {
                        // A zero total becomes null, so the UI shows no win. For example, prizes
                        // of null and 0 sum to 0, which gives null.
                        if (it.isZero()) {
                            null
                        } else {
                            it
                        }
                    },
                    totalBet = gameState.myBets.sumOf { it.wager },
                    prizeCurrency = balancesDataSource.currency.value,
                    // Group bets by category (GROUP BY)
                    diceRollSidePlayerBets = gameState.bets
                        .groupBy { it.diceRollSide }
                        .mapValues { (_, items) ->
                            // Count distinct users per side
                            items.distinctBy { it.userId }.size
                        }.toPersistentMap(),
                    players = gameState.bets.groupBy { it.userId }
                        .map { (userId, items) ->
                            // Treat them as a single entry
                            val headerItem = items.firstOrNull()!!
                            // groupBy never produces an empty group, so firstOrNull() is never
                            // null here. Avatar, name and currency come from the player's first
                            // bet.
                            DiceRollPlayer(
                                userId = userId,
                                avatarUrl = headerItem.avatarUrl,
                                nickName = headerItem.userName,
                                // Sum of all bets for userId
                                totalWager = items.sumOf { i -> i.wager },
                                // Sum of all prizes for userId
                                // In case of non zero prize, set non null
                                totalPrize = items.sumOf { i -> i.prize ?: BigDecimal.ZERO }
                                    .let {
                                        // Sorted by prize descending, with null counting as zero,
                                        // then by wager descending. For example, prizes 50, null
                                        // and 20 order as 50, 20, null.
                                        if (it.isZero()) {
                                            null
                                        } else {
                                            it
                                        }
                                    },
                                currency = headerItem.currency,
                            )
                        }
                        // Sort money chasers first
                        .sortedWith(
                            compareBy(
                                { player -> player.totalPrize.orZero().negate() },
                                { it.totalWager.negate() }             // По ставке
                            )
                        )
                        .toPersistentList(),
                    rollingDiceResult = null,
                    rollingDiceGameState = null,
                )

                /* When game is ended, use main screen as a background
                 * preview to show a 3d dice throw.
                 *
                 * At the end of the throw game result
                 * is displayed in its own screen
                 */
                val stateWithThrowResult = if (gameState.gameFlow == GameFlow.GAME_ENDED) {
                    // While the dice throw plays, the screen keeps the previous state. The fresh
                    // state waits in showWinScreenPreview and the result in showGameResult.
                    stateBackup.copy(
                        rollingDiceResult = newState.gameResult,
                        rollingDiceGameState = newState,
                    )
                } else {
                    // Outside GAME_ENDED, both result fields are null, which clears any earlier
                    // result overlay.
                    newState
                }
                // Apply the new state CAS
                if (_viewState.compareAndSet(expect = stateBackup, update = stateWithThrowResult)) {
                    // compareAndSet fails if _viewState changed after stateBackup was read, so the
                    // loop retries instead of overwriting that update.
                    break
                }
            } while (true)
        }
    }
}
