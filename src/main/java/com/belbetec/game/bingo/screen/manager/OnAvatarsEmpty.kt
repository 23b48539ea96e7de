/*
 * Handles an empty avatar result by leaving current avatar state untouched.
 */
package com.belbetec.game.bingo.screen.manager

internal fun BingoGameSessionManagerImpl.onAvatarsEmpty() {
    // do nothing
}
