/*
 * Failure callback for top-bets loading; the API error is dropped and no session state changes.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.common.api.ApiError

internal fun BingoGameSessionManagerImpl.topBetsLoadFailed(e: ApiError) {
    // Errors are ignored.
}
