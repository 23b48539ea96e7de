/*
 * Stateless singleton callback whose invocation changes nothing.
 */
package com.belbetec.game.bigsix

internal object ShowResultsRunAction : () -> Unit {
    override fun invoke() {
        // Пустое действие
    }
}
