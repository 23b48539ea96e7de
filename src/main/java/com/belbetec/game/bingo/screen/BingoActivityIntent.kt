/*
 * Serializable launch parameter for the bingo screen, with NormalFlow as its only case.
 */
package com.belbetec.game.bingo.screen

import java.io.Serializable

sealed class BingoActivityIntent : Serializable {
    data object NormalFlow : BingoActivityIntent()
}
