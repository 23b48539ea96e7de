/*
 * Three singleton phases of the slots screen; sealing means a when over them must cover all three.
 */
package com.belbetec.slots.screen.game

sealed class SlotsScreenState {
    data object ReadyToPlay : SlotsScreenState()
    data object InProgress : SlotsScreenState()
    data object ShowingResult : SlotsScreenState()
}
