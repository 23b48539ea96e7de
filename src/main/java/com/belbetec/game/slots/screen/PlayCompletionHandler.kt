/*
 * Suspending, argument-free handler that callers invoke like a function through its operator.
 */
package com.belbetec.game.slots.screen

internal class PlayCompletionHandler() {

    suspend operator fun invoke() {

    }
}
