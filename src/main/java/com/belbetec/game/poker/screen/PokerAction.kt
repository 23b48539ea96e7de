/*
 * Lists the inputs the poker screen can send, as a sealed hierarchy so that a when over it can
 * cover every case.
 */
package com.belbetec.game.poker.screen

import com.belbetec.game.poker.screen.model.PokerBetType

internal sealed class PokerAction {
    data object Back : PokerAction()
    data object IncreaseWager : PokerAction()
    data object DecreaseWager : PokerAction()
    data object Play : PokerAction()
    data object IncreaseNumberOfGames : PokerAction()
    data object DecreaseNumberOfGames : PokerAction()
    /**
     * Turbo mode uses two separate on and off actions instead of one toggle.
     */
    data object TurnOnTurboMode : PokerAction()
    data object TurnOffTurboMode : PokerAction()
    data object Mute : PokerAction()
    /**
     * The only action that carries a value, which is the selected bet type.
     */
    data class OnBetTypeSelected(val type: PokerBetType) : PokerAction()
    data object LoadNextItems : PokerAction()
    /**
     * These actions report that the UI has already reacted to a back or error event.
     */
    data object OnBackPressedConsumed : PokerAction()
    data object OnRecoverableErrorReacted : PokerAction()
    data object OnNonRecoverableErrorReacted : PokerAction()
    data object OnErrorConsumed : PokerAction()
}
