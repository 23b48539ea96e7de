/*
 * Serializable launch parameters for the dominoes activity; NormalFlow is the only case.
 */
package com.belbetec.game.dominos

import java.io.Serializable

sealed class DominoesActivityIntent : Serializable {
    data object NormalFlow : DominoesActivityIntent()
}
