/*
 * Lists every input the Keno2 screen can send: play, stepping wager, game count and pay table
 * values up or down, turbo and mute toggles, back navigation, number picks, and acknowledgements
 * of errors and back presses.
 */
package com.belbetec.game.keno2.screen

sealed class Keno2Action {
    data object Play : Keno2Action()
    data object IncreaseWager : Keno2Action()
    data object DecreaseWager : Keno2Action()
    data object IncreaseNumberOfGames : Keno2Action()
    data object DecreaseNumberOfGames : Keno2Action()
    data object IncreasePayTableWager : Keno2Action()
    data object DecreasePayTableWager : Keno2Action()
    data object IncreasePayTableWinNumbers : Keno2Action()
    data object DecreasePayTableWinNumbers : Keno2Action()
    data object TurnOnTurboMode : Keno2Action()
    data object TurnOffTurboMode : Keno2Action()
    data object Mute : Keno2Action()
    data object Back : Keno2Action()
    data object OnErrorConsumed : Keno2Action()
    data object OnBackPressedConsumed : Keno2Action()
    /**
     * Carries the picked number as is; no range check happens here.
     */
    data class OnNumberSelected(val number: Int) : Keno2Action()
    data object OnRecoverableErrorReacted : Keno2Action()
    data object OnNonRecoverableErrorReacted : Keno2Action()
}
