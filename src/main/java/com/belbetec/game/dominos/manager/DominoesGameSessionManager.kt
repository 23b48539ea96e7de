/*
 * Describes the contract for a dominoes game session. A StateFlow exposes the current session
 * state, and plain commands drive the session's lifecycle, sound, wager and bet placement, list
 * paging and the acknowledgement of consumed events.
 */
package com.belbetec.game.dominos.manager

import com.belbetec.common.api.model.dominos.DominoesBetKey
import com.belbetec.game.dominos.model.DominoesGameSessionState
import com.belbetec.game.dominos.model.GameFlow
import kotlinx.coroutines.flow.StateFlow
import java.math.BigDecimal

interface DominoesGameSessionManager {

    val gameState: StateFlow<DominoesGameSessionState>

    fun start()
    fun tryAgain()
    fun pauseSound()
    fun resumeSound()
    fun mute()
    fun onTilePlayedEventConsumed()
    fun onErrorConsumed()
    fun setGameFlow(gameFlow: GameFlow)
    fun setWager(wager: BigDecimal)
    fun placeBet(betKey: DominoesBetKey)
    fun loadNextItems()
    fun reloadTop25()
    fun destroy()
    fun stop()
}
