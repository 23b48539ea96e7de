/*
 * Closed set of actions the bottom bar can report: stepping the wager or game count, playing, and
 * switching turbo mode.
 */
package com.belbetec.design.component.bottombar

sealed class BottomBarAction {
    data object DecreaseWager : BottomBarAction()
    data object IncreaseWager : BottomBarAction()
    data object DecreaseNumberOfGames : BottomBarAction()
    data object IncreaseNumberOfGames : BottomBarAction()
    data object Play : BottomBarAction()
    data object TurnOnTurboMode : BottomBarAction()
    data object TurnOffTurboMode : BottomBarAction()
}
