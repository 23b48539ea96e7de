/*
 * Handles an avatar loading error by ignoring it, keeping existing avatars.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.common.api.ApiError

internal fun BingoGameSessionManagerImpl.onAvatarsError(error: ApiError) {
    // do nothing
}
