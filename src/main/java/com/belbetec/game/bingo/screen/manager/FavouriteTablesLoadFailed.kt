/*
 * Failure callback for favourite-table loading; the API error is dropped and no session state
 * changes.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.common.api.ApiError

internal fun BingoGameSessionManagerImpl.favouriteTablesLoadFailed(e: ApiError) {
    // Errors are ignored.
}
