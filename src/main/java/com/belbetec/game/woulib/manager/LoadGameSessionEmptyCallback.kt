/*
 * A suspend callback with no arguments that does nothing and returns Unit.
 */
package com.belbetec.game.woulib.manager

class LoadGameSessionEmptyCallback() : suspend () -> Unit {
    override suspend fun invoke() = Unit
}
