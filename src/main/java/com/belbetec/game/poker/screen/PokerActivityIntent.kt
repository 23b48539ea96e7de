package com.belbetec.game.poker.screen

import java.io.Serializable

/**
 * Describes what data is required to open the [PokerActivity].
 */
sealed class PokerActivityIntent : Serializable {

    /**
     * config is handed to the view model as its only parameter.
     */
    data class NormalFlow(val config: String) : PokerActivityIntent()
}
