/*
 * Compares two bet-row lists for DiffUtil. Identity is matched per subtype, by betId for bets and
 * by date for headers, while content equality uses data-class equals over every field.
 */
package com.belbetec.game.woulib.screen.home.player

import androidx.recyclerview.widget.DiffUtil

class WoulibBetsDiffEvaluator(
	private val oldList: List<WoulibBetItem>,
	private val newList: List<WoulibBetItem>
): DiffUtil.Callback() {

	override fun getOldListSize(): Int = oldList.size

	override fun getNewListSize(): Int = newList.size

	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
		areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition])

	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
		areContentsTheSame(oldList[oldItemPosition], newList[newItemPosition])

	/**
	 * Rows of different subtypes never match, even with an equal betId, so a Bet replaced by a
	 * MyBet with the same id counts as one removal plus one insertion.
	 */
	private fun areItemsTheSame(oldItem: WoulibBetItem, newItem: WoulibBetItem): Boolean = when (oldItem) {
		is WoulibBetItem.Bet -> newItem is WoulibBetItem.Bet && newItem.betId == oldItem.betId
		is WoulibBetItem.GroupHeader -> newItem is WoulibBetItem.GroupHeader && newItem.date == oldItem.date
		is WoulibBetItem.MyBet -> newItem is WoulibBetItem.MyBet && newItem.betId == oldItem.betId
	}

	/**
	 * Any changed field, such as prize or status, marks the row as changed.
	 */
	private fun areContentsTheSame(oldItem: WoulibBetItem, newItem: WoulibBetItem): Boolean = oldItem == newItem
}
