/*
 * Handles a failed past-games load silently: clears the player's bets, then starts the STOMP
 * client anyway.
 */
package com.belbetec.game.mines.mines_social.screen.manager

import com.belbetec.common.api.ApiError
import kotlinx.coroutines.flow.update

@Suppress("UNUSED_PARAMETER")
internal fun MinesSocialGameManagerImpl.loadPastGamesFailed(e: ApiError) {
    // do not show error
    _gameState.update { it.copy(myBets = emptyList()) }
    startSTOMPClient()
}
