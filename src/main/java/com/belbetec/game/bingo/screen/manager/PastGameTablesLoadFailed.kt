/*
 * Failure callback for past-game table loading; the API error is dropped and no session state
 * changes.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.common.api.ApiError

internal fun BingoGameSessionManagerImpl.pastGameTablesLoadFailed(e: ApiError) {
    // Errors are ignored.
}
