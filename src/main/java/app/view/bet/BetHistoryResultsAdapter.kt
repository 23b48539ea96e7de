/*
 * Shows bet history results grouped by game, one row per game name. Each row has a header from the
 * group's first wager and a nested list that a fresh BetHistoryResultItemsAdapter fills with all
 * of that game's wagers. The outer colorMode is copied into each nested adapter when the row is
 * bound. Changing the outer colorMode rebinds all rows, which rebuilds the nested adapters with
 * the new mode.
 */
package app.view.bet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.screen.mybets.HistoryResultsItemDecoration
import app.view.bet.base.BaseBetAdapter

import com.belbetec.playerapp.base.api.model.Bet
import com.belbetec.playerapp.base.common.BaseViewHolder
import com.belbetec.playerapp.R

import java.math.BigDecimal

class BetHistoryResultsAdapter(var wagers: List<Bet> = emptyList()) :
        BaseBetAdapter<Bet, BetHistoryResultsAdapter.ViewHolder>() {

    private val hasPrize: Boolean by lazy { wagers.any { it.prize > BigDecimal.ZERO } }

    var colorMode: ColorMode = ColorMode.ALWAYS_DESATURATED
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The groups are recomputed from wagers on every access. groupBy keeps keys in order of first
     * appearance, so a given position maps to the same game in onBindViewHolder, getItem and
     * getItemCount.
     */
    private val games get() = wagers.groupBy { it.game.name }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bet_result, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position selects a whole group of wagers for one game, not a single wager. Every group
        // holds at least one wager, so first() cannot fail here.
        val gameWagers = games.values.toList()[position]

        holder.bind(gameWagers.first())
        holder.bindResults(gameWagers)
    }

    override fun getItemCount(): Int = games.size

    /**
     * This returns the first wager of the group at that position, which is also the wager that
     * supplies the row header.
     */
    override fun getItem(position: Int): Bet = games[games.keys.toList()[position]]!!.first()

    inner class ViewHolder(itemView: View) : BaseViewHolder<Bet>(itemView) {
        private val textViewGameName: TextView = itemView.findViewById(R.id.textViewGameName)
        private val textViewGameMultiplayer: TextView = itemView.findViewById(R.id.textViewGameMultiplayer)
        private val resultsRecycler: RecyclerView = itemView.findViewById(R.id.resultsRecycler)

        // The multiplier label is hidden when the value is null or empty.
        override fun bind(wager: Bet) {
        textViewGameName.setText(wager.game.nameResource)
            textViewGameMultiplayer.text = wager.multiplayer
            textViewGameMultiplayer.isVisible = !wager.multiplayer.isNullOrEmpty()
        }

        // A new nested adapter is created on every bind, so the inner list always matches the
        // current group and colorMode.
        fun bindResults(wagers: List<Bet>) {
            val itemsAdapter = BetHistoryResultItemsAdapter(wagers)
            itemsAdapter.colorMode = colorMode
            itemView.context.apply {
                resultsRecycler.layoutManager = LinearLayoutManager(this)
                resultsRecycler.adapter = itemsAdapter
                // Holders are recycled, so the decoration is added only the first time to avoid
                // stacking a second copy on a reused RecyclerView.
                if (resultsRecycler.itemDecorationCount == 0) {
                    resultsRecycler.addItemDecoration(HistoryResultsItemDecoration(this, 0))
                }
            }
        }
    }
}
