/*
 * Defines the contract for the object that runs a bingo session for the screen. Callers issue
 * commands such as start, setWager, selectCard or placeBet. Every command returns Unit, so each
 * outcome is read from gameState rather than from a return value.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.game.bingo.screen.model.BingoBetType
import com.belbetec.game.bingo.screen.model.BingoCardTableType
import com.belbetec.game.bingo.screen.model.BingoGameSessionState
import kotlinx.coroutines.flow.StateFlow
import java.math.BigDecimal

interface BingoGameSessionManager {

    /**
     * StateFlow always holds a value, so a new collector gets the current session state at once.
     */
    val gameState: StateFlow<BingoGameSessionState>

    fun start()

    fun stop()

    fun destroy()

    fun loadMyBetsHistory()

    fun setCardTableType(type: BingoCardTableType)

    fun setGameTableType(type: BingoCardTableType)

    fun setWager(wager: BigDecimal)

    fun addRandomCard()

    fun removeLastCard()

    fun selectAllLastPlayedCards()

    fun selectAllFavourites()

    fun selectCard(id: String, selected: Boolean)

    fun favouriteCardSuspended(id: String, checked: Boolean)

    fun loadNextTables()

    fun placeBet()

    fun tryAgain()

    fun restartGame()

    fun replayGame()

    fun onWinEventConsumed()

    fun onMyWinEventConsumed()

    fun onErrorConsumed()

    fun onNavigationConsumed()

    fun navigateBackFromLobby()

    fun selectBetListType(bingoBetType: BingoBetType)

    fun mute()

}
