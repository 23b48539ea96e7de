/*
 * Lists the tables of a roulette bet, one row per table with its winning number and a nested
 * vertical list of that table's bets. The roulette type is passed down to each nested bets
 * adapter, which uses it to name the bets.
 */
package com.belbetec.screen.transactions.details.roulette

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.game.roulette.R
import com.belbetec.game.roulette.game.RouletteType
import com.belbetec.playerapp.base.api.model.roulette.RouletteTableDetailsResponse

/**
 * One row per table of a roulette bet: the table's winning number and the list of its bets, each
 * bet named for the given roulette type.
 */
class RouletteTableAdapter(
    private val type: RouletteType,
    private val tables: List<RouletteTableDetailsResponse>
) : RecyclerView.Adapter<RouletteTableAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_roulette_table, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position indexes straight into the fixed list given at construction, which is also what
        // getItemCount reports.
        holder.bind(tables[position])
    }

    override fun getItemCount(): Int = tables.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textViewWinningNumber: TextView = itemView.findViewById(R.id.textViewWinningNumber)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerViewBets)

        /**
         * Runs on every bind, including when the holder is recycled for another table.
         */
        fun bind(item: RouletteTableDetailsResponse) {
            textViewWinningNumber.text = item.winningNumber
            // A fresh layout manager and adapter are set on each bind, so a recycled row never
            // shows the previous table's bets.
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = RouletteTableBetsAdapter(type, item.bets)
        }
    }
}
