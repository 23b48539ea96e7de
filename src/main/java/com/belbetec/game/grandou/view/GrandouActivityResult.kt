/*
 * Serializable outcomes of the game screen: go to top-up, or nothing.
 */
package com.belbetec.game.grandou.view

import java.io.Serializable

sealed class GrandouActivityResult : Serializable {
    data object NavigateToTopUp : GrandouActivityResult()
    data object Nothing : GrandouActivityResult()
}
