package com.belbetec.game.poker.screen

/** Invokes the completion callback once the balance has been reloaded. */
internal fun PokerViewModel.finishReloadBalance(finish: () -> Unit) {
    // No state changes here. All the work is done by the caller's callback.
    finish()
}
