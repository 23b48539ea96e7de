/*
 * Closed set of events from the mines game screen; being sealed, a when over it can cover every
 * case without an else branch, and data objects give payload-free events stable equality.
 */
package com.belbetec.game.mines.base

import com.belbetec.game.mines.base.ui.component.MinesCell

sealed interface MinesAction {
	
	data object LoadMoreMyBets : MinesAction
	
	/**
	 * Wager, auto-play, bet and cash-out actions carry a formId naming the form they apply to.
	 */
	data class IncreaseWager(
		val formId: String
	) : MinesAction
	
	data class DecreaseWager(
		val formId: String
	) : MinesAction
	
	data class OnAutoPlayChecked(
		val formId: String,
		val autoPlayEnabled: Boolean
	) : MinesAction
	
	data class OnCellVoted(
		val cell: MinesCell
	) : MinesAction
	
	data class OnPlaceBetPressed(
		val formId: String
	) : MinesAction
	
	data class OnCashOutPressed(
		val formId: String
	) : MinesAction
	
	data object OnErrorConsumed : MinesAction
	
	data object OnRecoverableErrorReacted : MinesAction
	
	data object OnNonRecoverableErrorReacted : MinesAction
	
	data object OnBackPressedConsumed : MinesAction
	
	data object OnGameManagerErrorConsumed : MinesAction
	
	data object Back : MinesAction
	
	data object Mute : MinesAction
}
