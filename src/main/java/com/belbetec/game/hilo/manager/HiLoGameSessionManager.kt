package com.belbetec.game.hilo.manager

import com.belbetec.common.api.model.hilo.HiLoBetKey
import com.belbetec.game.hilo.model.HiLoBetsType
import com.belbetec.game.hilo.model.HiLoGameSessionState
import kotlinx.coroutines.flow.StateFlow
import java.math.BigDecimal

/**
 * Interface for the game process management.
 */
interface HiLoGameSessionManager {
  /**
   * Exposes an observable game state
   */
  val gameState: StateFlow<HiLoGameSessionState>

  /**
   * Starts the game session
   */
  fun start()

  /**
   * Stops the active game session
   */
  fun stop()

  /**
   * Kept apart from stop(), which is documented only as stopping the active session.
   */
  fun destroy()

  /**
   * Activates sound
   */
  fun resumeSound()

  /**
   * Pauses sound
   */
  fun pauseSound()

  /**
   * Changes sound state to mute
   */
  fun mute()

  /**
   * Make wager change with the value of the parameter.
   */
  fun setWager(wager: BigDecimal)

  /**
   * Places a bet on [betKey] with the wager set by [setWager]
   */
  fun placeBet(betKey: HiLoBetKey)

  /**
   * To change a selected tab
   */
  fun setBetsListType(type: HiLoBetsType)

  /**
   * Load next page of current sort of request
   */
  fun loadNextItems()

  /**
   * Reload of current sort of request
   */
  fun reloadFirstPage()

  /**
   * Marks the game end event as consumed
   */
  fun onGameEndEventConsumed()

  /**
   * Retries the failed request to start the game
   */
  fun tryAgain()

  /**
   * Counterpart of onGameEndEventConsumed for errors; call it after an error has been shown.
   */
  fun onErrorConsumed()
}
