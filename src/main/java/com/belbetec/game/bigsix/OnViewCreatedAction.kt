/*
 * Stateless singleton that can stand in wherever a no-argument callback is required.
 */
package com.belbetec.game.bigsix

internal object OnViewCreatedAction : () -> Unit {
    override fun invoke() {
        // Пустое действие
    }
}
