/*
 * Serializable outcome the roulette activity returns: nothing, or go to top-up.
 */
package com.belbetec.game.roulette

import java.io.Serializable

sealed class RouletteResult : Serializable {
    data object Nothing : RouletteResult()

    data object NavigateToTopUp : RouletteResult()
}
