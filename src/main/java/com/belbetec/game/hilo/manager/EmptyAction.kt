/*
 * A suspendable no-op action that returns Unit without suspending.
 */
package com.belbetec.game.hilo.manager

class EmptyAction {
    suspend operator fun invoke() = Unit
}
