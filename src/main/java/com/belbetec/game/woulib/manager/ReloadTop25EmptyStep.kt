/*
 * Handles the empty reload case by leaving every piece of state unchanged.
 */
package com.belbetec.game.woulib.manager

internal suspend fun WoulibGameSessionManagerImpl.reloadTop25EmptyStep() {
    // No-op
}
