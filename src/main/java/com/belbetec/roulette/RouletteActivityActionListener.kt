package com.belbetec.roulette

/**
 * RouletteActivity implements this by finishing with a NavigateToTopUp result.
 */
interface RouletteActivityActionListener {
    /**
     * Call this method to exit from roulette and go in top up account
     */
    fun navigateToTopUp()
}
