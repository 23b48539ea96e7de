/*
 * Recomputes whether the controls of each of the two bet forms are enabled, from the game state
 * and the connection state, and returns a copy of the game state. As a suspend function value, an
 * instance can be passed wherever a function of these two values returning a new game state is
 * expected.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.game.woulib.manager.model.WoulibGeneralGameState
import com.belbetec.game.woulib.screen.home.CrashBetKey

/**
 * Implements the suspend function type, so an instance can be called as a function.
 */
internal class BetFormsEnabledCombiner : suspend (com.belbetec.game.woulib.manager.model.WoulibGameState, com.belbetec.game.woulib.manager.model.WoulibConnectionState) -> com.belbetec.game.woulib.manager.model.WoulibGameState {
    override suspend fun invoke(
        state: com.belbetec.game.woulib.manager.model.WoulibGameState,
        connectionState: com.belbetec.game.woulib.manager.model.WoulibConnectionState
    ): com.belbetec.game.woulib.manager.model.WoulibGameState {
        // Ставку можно сделать, если игра идет или идет ожидание раунда, но ставка по форме еще не сделана
        val bet1CanBecomeActive = when (state.gameState) {
            is com.belbetec.game.woulib.manager.model.WoulibGeneralGameState.GameIsRunning -> state.forms.getValue(com.belbetec.game.woulib.screen.home.CrashBetKey.BET1).pendingBet == null
            is com.belbetec.game.woulib.manager.model.WoulibGeneralGameState.WaitingRoom -> state.forms.getValue(
                com.belbetec.game.woulib.screen.home.CrashBetKey.BET1
            ).pendingBet == null
            // While the game is idle both forms are disabled, whatever the connection.
            WoulibGeneralGameState.Idle -> false
        }
        // Both conditions must hold. For example, a running game with no pending BET1 bet while
        // the connection is not Connected leaves BET1 disabled.
        val bet1CanPlaceBet = (connectionState is com.belbetec.game.woulib.manager.model.WoulibConnectionState.Connected) && bet1CanBecomeActive

        // The same rule is applied to BET2 on its own, so a pending bet on one form does not
        // disable the other.
        val bet2CanBecomeActive = when (state.gameState) {
            is com.belbetec.game.woulib.manager.model.WoulibGeneralGameState.GameIsRunning -> state.forms.getValue(com.belbetec.game.woulib.screen.home.CrashBetKey.BET2).pendingBet == null
            is com.belbetec.game.woulib.manager.model.WoulibGeneralGameState.WaitingRoom -> state.forms.getValue(
                com.belbetec.game.woulib.screen.home.CrashBetKey.BET2
            ).pendingBet == null
            WoulibGeneralGameState.Idle -> false
        }
        val bet2CanPlaceBet = (connectionState is com.belbetec.game.woulib.manager.model.WoulibConnectionState.Connected) && bet2CanBecomeActive

        // getValue throws if BET1 or BET2 is missing from forms, and the new map holds only those
        // two keys.
        return state.copy(
            forms = mapOf(
                CrashBetKey.BET1 to state.forms.getValue(CrashBetKey.BET1).copy(
                    areControlsEnabled = bet1CanPlaceBet
                ),
                CrashBetKey.BET2 to state.forms.getValue(CrashBetKey.BET2).copy(
                    areControlsEnabled = bet2CanPlaceBet
                )
            )
        )
    }

}
