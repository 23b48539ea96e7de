/*
 * Serializable outcome that the bingo screen hands back: either Nothing or NavigateToTopUp.
 */
package com.belbetec.game.bingo.screen

import java.io.Serializable

sealed class BingoActivityResult : Serializable {
    data object Nothing : BingoActivityResult()
    data object NavigateToTopUp : BingoActivityResult()
}
