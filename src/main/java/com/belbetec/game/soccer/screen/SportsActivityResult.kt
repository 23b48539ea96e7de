/*
 * Serializable outcome of SportsActivity, where Nothing is the fallback when no usable result
 * comes back.
 */
package com.belbetec.game.soccer.screen

import java.io.Serializable

sealed class SportsActivityResult : Serializable {

    object Nothing : SportsActivityResult()

    object NavigateToTopUp : SportsActivityResult()
}
