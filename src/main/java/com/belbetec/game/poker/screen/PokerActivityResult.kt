/*
 * Results the poker screen can return to callers through PokerActivityResultContract.
 */
package com.belbetec.game.poker.screen

import java.io.Serializable

/**
 * Describes possible play results.
 */
sealed class PokerActivityResult : Serializable {

    data object Nothing : PokerActivityResult()
    data object NavigateToTopUp : PokerActivityResult()
}
