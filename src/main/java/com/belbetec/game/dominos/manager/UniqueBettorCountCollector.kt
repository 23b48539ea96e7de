/*
 * Stores the number of distinct userIds in each emitted bet list as userBetCount in the shared
 * game state.
 */
package com.belbetec.game.dominos.manager

import com.belbetec.playerapp.base.api.model.dominos.DominoesBet
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class UniqueBettorCountCollector(
    private val manager: DominoesGameSessionManagerImpl
) : FlowCollector<List<DominoesBet>> {
    override suspend fun emit(bets: List<DominoesBet>) {
        // For example, bets by users 5, 5 and 7 give 2, and an empty list gives 0.
        manager._gameState.update { it.copy(userBetCount = bets.distinctBy { bet -> bet.userId }.size) }
    }
}
