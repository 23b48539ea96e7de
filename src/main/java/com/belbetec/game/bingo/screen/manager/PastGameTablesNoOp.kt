package com.belbetec.game.bingo.screen.manager

/**
 * Leaves the last-game cards untouched; nothing is emitted.
 */
internal fun BingoGameSessionManagerImpl.pastGameTablesNoOp() {
    // Intentionally does nothing.
}
