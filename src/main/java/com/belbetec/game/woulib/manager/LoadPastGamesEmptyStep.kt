package com.belbetec.game.woulib.manager

/**
 * With no past games there is nothing to update.
 */
internal suspend fun WoulibGameSessionManagerImpl.loadPastGamesEmptyStep() {
    // No-op
}
