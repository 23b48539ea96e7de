package com.belbetec.game.mines.mines_social.screen.manager

/**
 * Completion hook for the top-25 reload; it has no receiver and does nothing.
 */
internal fun reloadTop25Done() {
    // nothing to do on completion
}
