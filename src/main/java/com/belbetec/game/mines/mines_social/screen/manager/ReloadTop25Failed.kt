/*
 * Stores a failed top-25 reload's error as the game state's fatal error.
 */
package com.belbetec.game.mines.mines_social.screen.manager

import com.belbetec.common.api.ApiError
import kotlinx.coroutines.flow.update

internal fun MinesSocialGameManagerImpl.reloadTop25Failed(e: ApiError) {
    _gameState.update { it.copy(fatalError = e,) }
}
