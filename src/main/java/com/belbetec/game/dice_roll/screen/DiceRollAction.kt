package com.belbetec.game.dice_roll.screen

import com.belbetec.game.dice_roll.model.DiceRollSide

/**
 * What the dice roll screen, its web view and its connection watcher ask the view model to do.
 */
sealed interface DiceRollAction {
    data class PlaceBet(val diceRollSide: DiceRollSide) : DiceRollAction
    data object DiceRollAnimationFinished : DiceRollAction
    data object DecreaseWager : DiceRollAction
    data object IncreaseWager : DiceRollAction
    data class EnableAutoPlay(val enable: Boolean) : DiceRollAction
    data object LoadNextItems : DiceRollAction
    data object SelectedTopBets : DiceRollAction
    data object SelectedMyBets : DiceRollAction
    data object OnErrorConsumed : DiceRollAction
    data object Back : DiceRollAction
    data object OnBackPressedConsumed : DiceRollAction
    data object Mute : DiceRollAction
    data object OnConnectionAvailable : DiceRollAction
    data object OnConnectionLost : DiceRollAction
}
