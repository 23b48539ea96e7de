package com.belbetec.game.tirajmix.screen.main

/**
 * No-op suspend action.
 */
private suspend fun noOpSuspendAction() {}
