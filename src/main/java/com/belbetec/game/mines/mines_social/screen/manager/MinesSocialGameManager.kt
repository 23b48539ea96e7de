/*
 * Declares the contract for a Mines social game screen: observable game state, events and
 * connection status, plus lifecycle calls and bet actions keyed by a form id.
 */
package com.belbetec.game.mines.mines_social.screen.manager

import com.belbetec.game.mines.base.manager.MinesConnectionState
import com.belbetec.game.mines.mines_social.screen.model.MinesSocialGameState
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface MinesSocialGameManager {

    val gameState: StateFlow<MinesSocialGameState>
    /**
     * Unlike the two StateFlow members, this is a plain Flow, so it exposes no current value to
     * read.
     */
    val event: Flow<MinesSocialGameEvent>
    val connectionState: StateFlow<MinesConnectionState>

    fun start()
    fun stop()
    fun destroy()
    fun tryAgain()

    /**
     * The nullable newValue lets callers report a wager with no amount.
     */
    fun onWagerChanged(formId: String, newValue: BigDecimal?)
    fun onAutoPlayChecked(formId: String, enabled: Boolean)
    fun onPlaceBetPressed(formId: String)
    fun onErrorConsumed()

    fun placeBet(formId: String, wager: BigDecimal)
    fun cashOut(formId: String)

    fun loadMyBetsHistory()
}
