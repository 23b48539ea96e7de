/*
 * Serializable outcomes the slots screen can report back: Nothing or NavigateToTopUp.
 */
package com.belbetec.slots.screen

import java.io.Serializable

sealed class SlotsActivityResult : Serializable {
    data object Nothing : SlotsActivityResult()
    data object NavigateToTopUp : SlotsActivityResult()
}
