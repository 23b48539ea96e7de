/*
 * Serializable outcomes returned from the slots screen: open top-up, or nothing.
 */
package com.belbetec.game.slots.screen

import java.io.Serializable

sealed class SlotsActivityResult : Serializable {
    data object NavigateToTopUp : SlotsActivityResult()
    data object Nothing : SlotsActivityResult()
}
