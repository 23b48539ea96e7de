/*
 * Sealed set of events the slots screen can send. Every case is a data object with no payload, so
 * a `when` over SlotsAction can be exhaustive and equality depends only on the case. The cases
 * cover play, wager and game-count changes, pay table, turbo mode, mute, error handling,
 * consumption of one-shot events, and back navigation.
 */
package com.belbetec.game.slots.screen

sealed class SlotsAction {
    data object Play : SlotsAction()
    data object PlayReelScrollSound : SlotsAction()
    data object IncreaseWager : SlotsAction()
    data object DecreaseWager : SlotsAction()
    data object IncreaseNumberOfGames : SlotsAction()
    data object DecreaseNumberOfGames : SlotsAction()
    data object OnPayTableClicked : SlotsAction()
    data object OnPayTableDismissed : SlotsAction()
    data object TurnOnTurboMode : SlotsAction()
    data object TurnOffTurboMode : SlotsAction()
    data object Mute : SlotsAction()
    data object OnNonRecoverableErrorReacted : SlotsAction()
    data object OnRecoverableErrorReacted : SlotsAction()
    data object OnErrorConsumed : SlotsAction()
    data object OnWinningLabelEventConsumed : SlotsAction()
    data object OnTopHeaderEventConsumed : SlotsAction()
    data object OnBackPressedConsumed : SlotsAction()
    data object Back : SlotsAction()
}
