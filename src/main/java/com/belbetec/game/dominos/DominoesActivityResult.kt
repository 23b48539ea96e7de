/*
 * Serializable outcome returned by the dominoes activity: top-up navigation or Nothing.
 */
package com.belbetec.game.dominos

import java.io.Serializable

sealed class DominoesActivityResult : Serializable {

    data object NavigateToTopUp : DominoesActivityResult()

    data object Nothing : DominoesActivityResult()
}
