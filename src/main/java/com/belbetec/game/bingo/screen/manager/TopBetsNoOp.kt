package com.belbetec.game.bingo.screen.manager

/**
 * Leaves the top-bets list untouched; nothing is emitted.
 */
internal fun BingoGameSessionManagerImpl.topBetsNoOp() {
    // Intentionally does nothing.
}
