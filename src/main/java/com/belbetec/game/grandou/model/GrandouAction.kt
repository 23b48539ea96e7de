/*
 * Lists every event the Grandou screen can send to its view model. Because the class is sealed, a
 * `when` over it can be exhaustive, so adding a case makes the compiler require every such handler
 * to cover it.
 */
package com.belbetec.game.grandou.model

sealed class GrandouAction {

    data object WheelNumberChanged : GrandouAction()

    /**
     * This is the only action that carries data: the number chosen for the bet.
     */
    data class PlacedBet(val grandouNumber: GrandouNumber) : GrandouAction()

    data object LoadMoreMyBets : GrandouAction()

    data object NavigateTopBets : GrandouAction()

    data object NavigateMyBets : GrandouAction()

    data object Play : GrandouAction()

    data object Mute : GrandouAction()

    data object TurnOnTurboMode : GrandouAction()

    data object TurnOffTurboMode : GrandouAction()

    data object IncreaseWager : GrandouAction()

    data object DecreaseWager : GrandouAction()

    data object IncreaseNumberOfGames : GrandouAction()

    data object DecreaseNumberOfGames : GrandouAction()

    data object OnErrorConsumed : GrandouAction()

    data object CloseGameResults : GrandouAction()

    data object OnBackPressedConsumed : GrandouAction()

    data object Back : GrandouAction()
}
