/*
 * Callback a hosted roulette screen uses to ask its activity for top-up navigation.
 */
package com.belbetec.game.roulette

internal interface RouletteActivityActionListener {
    fun navigateToTopUp()
}
