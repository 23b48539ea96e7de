/*
 * Gives a suspending callable that does nothing when invoked.
 */
package com.belbetec.game.keno2.screen

class EmptySuspendAction {

    suspend operator fun invoke() {
        // Do nothing
    }

}
