/*
 * Sealed event with two singleton states, Idle and Show.
 */
package com.belbetec.game.slots.screen.model

sealed class SlotsWinningLabelEvent {
    data object Idle : SlotsWinningLabelEvent()
    data object Show : SlotsWinningLabelEvent()
}
