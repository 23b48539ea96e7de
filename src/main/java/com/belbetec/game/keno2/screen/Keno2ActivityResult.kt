/*
 * Serializable outcomes of the Keno screen: nothing, or a request to open top-up.
 */
package com.belbetec.game.keno2.screen

import java.io.Serializable

sealed class Keno2ActivityResult : Serializable {
    data object Nothing : Keno2ActivityResult()
    data object NavigateToTopUp : Keno2ActivityResult()
}
