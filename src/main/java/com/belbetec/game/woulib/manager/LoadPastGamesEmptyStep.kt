package com.belbetec.game.woulib.manager

/**
 * With no past games there is nothing to update, but the session is still loaded, as after a
 * failed load.
 */
internal suspend fun WoulibGameSessionManagerImpl.loadPastGamesEmptyStep(userId: Long?) {
    loadGameSession(userId)
}
