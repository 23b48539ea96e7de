/*
 * Lists the bingo screen's inputs as subtypes of one class, using singleton data objects for
 * events without a payload and data classes for those carrying a bet type, index, id or flag.
 */
package com.belbetec.game.bingo.screen

import com.belbetec.game.bingo.screen.model.BingoBetType

/**
 * Sealed, so a `when` over an action can be exhaustive without an else branch, and
 * adding a subclass forces every such `when` in this module to handle it.
 */
sealed class BingoAction {
    data class SelectBetListType(val bingoBetType: BingoBetType) : BingoAction()
    /**
     * The index is not range-checked here, so any Int, even a negative one, builds a valid action.
     */
    data class AddAllCards(val index: Int) : BingoAction()
    /**
     * Being a data object, it has one instance with a readable toString, so a when can match it
     * without an is check.
     */
    data object LoadMoreCards : BingoAction()
    data object DecreaseWager : BingoAction()
    data object IncreaseWager : BingoAction()
    data object Back : BingoAction()
    data object Play : BingoAction()
    data object BackFromLobby : BingoAction()
    data object OnErrorConsumed : BingoAction()
    data object OnRecoverableErrorReacted : BingoAction()
    data object OnNonRecoverableErrorReacted : BingoAction()
    data object OnNavigationConsumed : BingoAction()
    data object AddRandomCard : BingoAction()
    data object RemoveLastCard : BingoAction()
    data object LoadMoreMyBets : BingoAction()
    data object OnWinEventConsumed : BingoAction()
    data object OnMyWinEventConsumed : BingoAction()
    data object Mute : BingoAction()
    data object OnBackPressedConsumed : BingoAction()
    data object RestartGame : BingoAction()
    data class OnGameTableTypeChanged(val index: Int) : BingoAction()
    data object Replay : BingoAction()
    /**
     * Equality covers both fields, so the same id with opposite checked values gives two unequal
     * actions.
     */
    data class BingoCardFavouriteChanged(
        val id: String,
        val checked: Boolean,
    ) : BingoAction()

    data class BingoCardSelected(
        val id: String,
        val selected: Boolean,
    ) : BingoAction()
}
