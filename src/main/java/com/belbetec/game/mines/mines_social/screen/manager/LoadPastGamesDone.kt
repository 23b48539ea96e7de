package com.belbetec.game.mines.mines_social.screen.manager

/**
 * Completion hook for loading past games; it does nothing.
 */
internal fun MinesSocialGameManagerImpl.loadPastGamesDone() {
    // nothing to do on completion
}
