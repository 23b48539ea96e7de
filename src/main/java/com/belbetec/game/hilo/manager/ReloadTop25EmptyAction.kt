package com.belbetec.game.hilo.manager

/**
 * Takes no input and changes no state, so an empty reload leaves earlier top-25 data untouched.
 */
private class ReloadTop25EmptyAction() {

    // Nothing to do.
    suspend operator fun invoke() {
    }
}
