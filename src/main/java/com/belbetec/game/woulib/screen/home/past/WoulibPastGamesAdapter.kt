/*
 * Shows past game multipliers in a RecyclerView. submit replaces the backing list and dispatches a
 * computed diff. Each row is a single TextView whose background and text both come from the game's
 * multiplier.
 */
package com.belbetec.game.woulib.screen.home.past

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.util.toCrashMultiplierFormat
import com.belbetec.game.woulib.R
import com.belbetec.game.woulib.getCrashMultiplierDrawableRes
import com.belbetec.game.woulib.manager.model.WoulibPastGame

class WoulibPastGamesAdapter : RecyclerView.Adapter<WoulibPastGamesAdapter.ViewHolder>() {

	/**
	 * Only submit mutates this list, so the adapter's counts stay in step with the notifications
	 * it dispatches.
	 */
	private val pastGames: MutableList<WoulibPastGame> = mutableListOf()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_woulib_multiplier, parent, false)
		return ViewHolder(view)
	}

	override fun getItemCount(): Int = pastGames.size

	override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(pastGames[position])

	fun submit(newPastGames: List<WoulibPastGame>) {
		// The diff must run while pastGames still holds the old items, because the evaluator is
		// given this same list object; clearing it first would make the update look like a pure
		// insertion.
		val result = DiffUtil.calculateDiff(WoulibPastGameDiffEvaluator(pastGames, newPastGames))
		pastGames.clear()
		pastGames.addAll(newPastGames)
		result.dispatchUpdatesTo(this)
	}

	inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

		/**
		 * The layout root must be a TextView, otherwise this cast throws a ClassCastException when
		 * the holder is created.
		 */
		private val textViewMultiplier = itemView as TextView

		fun bind(game: WoulibPastGame) {
			textViewMultiplier.setBackgroundResource(game.multiplier.getCrashMultiplierDrawableRes())
			textViewMultiplier.text = game.multiplier.toCrashMultiplierFormat()
		}
	}
}
