/*
 * Handles an empty favourite-tables result without changing any session state.
 */
package com.belbetec.game.bingo.screen.manager

internal fun BingoGameSessionManagerImpl.onFavouriteTablesEmpty() {
    // do nothing
}
