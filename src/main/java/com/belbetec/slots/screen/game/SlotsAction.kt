/*
 * Lists every user action the slots screen can send as sealed singleton objects, so a when
 * expression over SlotsAction must cover each one.
 */
package com.belbetec.slots.screen.game

sealed class SlotsAction {
    data object Back : SlotsAction()
    data object Play : SlotsAction()
    data object DecreaseNumberOfGames : SlotsAction()
    data object IncreaseNumberOfGames : SlotsAction()
    data object DecreaseWager : SlotsAction()
    data object IncreaseWager : SlotsAction()
    data object OnPayTableClicked : SlotsAction()
    data object OnBackPressedConsumed : SlotsAction()
    data object Mute : SlotsAction()
}
