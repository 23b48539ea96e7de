/*
 * Closed set of serializable results, so each can travel inside an intent extra.
 */
package com.belbetec.game.woulib.screen

import java.io.Serializable

sealed class WoulibActivityResult : Serializable {

    data object Nothing : WoulibActivityResult()
    data object NavigateToTopUp : WoulibActivityResult()
}
