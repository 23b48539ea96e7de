/*
 * After a failed past-games load, publishes an empty list, then still loads the session.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.common.api.ApiError

internal suspend fun WoulibGameSessionManagerImpl.loadPastGamesErrorStep(
    error: ApiError,
    userId: Long?,
) {
    _pastGames.tryEmit(emptyList())
    loadGameSession(userId)
}
