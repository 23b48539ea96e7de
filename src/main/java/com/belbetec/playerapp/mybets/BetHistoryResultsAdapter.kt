/*
 * Shows a bet history as one row per game, each row with its own nested list of that game's
 * wagers. Rows come from grouping the wagers by game name, and the grouping is rebuilt on every
 * count, bind and item lookup. Games appear in the order each first shows up in the list, so
 * wagers A, B, A give two rows: A with two nested wagers, then B. Assigning wagers does not
 * refresh the list, so the caller calls notifyDataSetChanged afterwards. Changing colorMode or
 * winCurrency refreshes every row at once.
 */
package com.belbetec.playerapp.mybets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.playerapp.base.api.model.Bet
import com.belbetec.playerapp.base.common.BaseViewHolder
import java.math.BigDecimal

class BetHistoryResultsAdapter(
	wagers: List<Bet> = emptyList()
) : BaseBetAdapter<Bet, BetHistoryResultsAdapter.ViewHolder>() {

	/**
	 * Passed to each nested adapter when a row is bound, so a change only shows after the rebind
	 * that the setter triggers.
	 */
	var colorMode: ColorMode = ColorMode.ALWAYS_DESATURATED
		set(value) {
			field = value
			notifyDataSetChanged()
		}

	var winCurrency: CurrencyViewCurrency = CurrencyViewCurrency.Currency()
		set(value) {
			field = value
			notifyDataSetChanged()
		}

	/**
	 * Setting this does not notify the adapter. Rows only change after the caller calls
	 * notifyDataSetChanged.
	 */
	var wagers: List<Bet> = wagers

	private val hasPrize by lazy {
		this.wagers.any { it.prize > BigDecimal.ZERO }
	}

	/**
	 * groupBy keeps keys in first-appearance order, so the row order follows the order of the
	 * wagers list.
	 */
	private fun games() = wagers.groupBy {
		it.game.name
	}

	inner class ViewHolder(itemView: View) : BaseViewHolder<Bet>(itemView) {
		private val textViewGameName: TextView = itemView.findViewById(R.id.textViewGameName)
		private val textViewGameMultiplayer: TextView = itemView.findViewById(R.id.textViewGameMultiplayer)
		private val resultsRecycler: RecyclerView = itemView.findViewById(R.id.resultsRecycler)

		/**
		 * Gets the first wager of a game and fills in only the header: the game name and, if there
		 * is one, the multiplayer label.
		 */
		override fun bind(wager: Bet) {
			textViewGameName.setText(wager.game.nameResource)
			textViewGameMultiplayer.text = wager.multiplayer
			textViewGameMultiplayer.isVisible = !wager.multiplayer.isNullOrEmpty()
		}

		/**
		 * Builds a new nested adapter on each bind, so every rebind picks up the current currency
		 * and colorMode.
		 */
		fun bindResults(wagers: List<Bet>){
			// Each wager of the game is shown as its own row in a nested list

			val winCurrency = winCurrency
			val resultsAdapter = BetHistoryResultItemsAdapter(winCurrency, wagers)
			resultsAdapter.colorMode = colorMode
			resultsRecycler.layoutManager = LinearLayoutManager(itemView.context)
			resultsRecycler.adapter = resultsAdapter
			// Holders are rebound, so the decoration is added only once
			if (resultsRecycler.itemDecorationCount == 0) {
				resultsRecycler.addItemDecoration(HistoryResultsItemDecoration(itemView.context, 0))
			}
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): ViewHolder {
		val itemView = LayoutInflater.from(parent.context)
			.inflate(
				R.layout.item_bet_result,
				parent,
				false
			)

		return ViewHolder(itemView)
	}

	override fun onBindViewHolder(
		holder: ViewHolder,
		position: Int
	) {
		// One row per game; the ViewHolder lists that game's wagers
		games().values.toList()[position].apply {
			(holder as ViewHolder).bind(this.first())
			(holder as ViewHolder).bindResults(this)
		}
	}

	/**
	 * Counts distinct game names, not wagers, so three wagers in two games give 2 rows.
	 */
	override fun getItemCount(): Int = games().size

	/**
	 * Goes through the keys and then looks the list up by key, which yields the same group as
	 * onBindViewHolder at that position. It returns that game's first wager.
	 */
	override fun getItem(position: Int): Bet = games().keys.toList()[position].let { games()[it]!! } .first()
}
