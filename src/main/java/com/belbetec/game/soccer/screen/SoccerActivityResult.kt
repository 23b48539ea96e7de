/*
 * Screen outcome; it is Serializable so it can travel in the result Intent.
 */
package com.belbetec.game.soccer.screen

import java.io.Serializable

sealed class SoccerActivityResult : Serializable {
    object Nothing : SoccerActivityResult()
    object NavigateToTopUp : SoccerActivityResult()
}
