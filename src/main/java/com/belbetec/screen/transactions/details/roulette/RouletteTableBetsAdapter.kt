/*
 * Lists the bets of one roulette table, showing each bet's stake with "-", its prize with "+", and
 * its name. The name comes from the bet type's displayName, using the roulette type passed in and
 * the bet's numbers.
 */
package com.belbetec.screen.transactions.details.roulette

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.game.roulette.R
import com.belbetec.game.roulette.game.RouletteNumber
import com.belbetec.game.roulette.game.RouletteType
import com.belbetec.game.roulette.model.displayName
import com.belbetec.playerapp.base.api.model.roulette.RouletteTableBetDetailsResponse

/**
 * The bets of one roulette table: stake ("-"), prize ("+") and the bet's name.
 */
class RouletteTableBetsAdapter(
    private val type: RouletteType,
    private val bets: List<RouletteTableBetDetailsResponse>
) : RecyclerView.Adapter<RouletteTableBetsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_roulette_table_bet, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position indexes the fixed bet list directly, and getItemCount returns its size.
        holder.bind(bets[position])
    }

    override fun getItemCount(): Int = bets.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textViewAmount: TextView = itemView.findViewById(R.id.textViewAmount)
        private val textViewPrize: TextView = itemView.findViewById(R.id.textViewPrize)
        private val textViewBet: TextView = itemView.findViewById(R.id.textViewBet)

        fun bind(item: RouletteTableBetDetailsResponse) {
            // Both amounts go through toMoneyFormat. The sign is added here and not by the
            // formatter.
            textViewAmount.text = "-" + item.amount.toMoneyFormat()
            textViewPrize.text = "+" + item.prize.toMoneyFormat()
            // Null numbers become an empty set. Otherwise each string is converted with
            // RouletteNumber.fromStringValue, and toSet removes repeats before naming the bet.
            textViewBet.text = item.betType.displayName(
                type,
                item.numbers?.map(RouletteNumber.Companion::fromStringValue)?.toSet() ?: emptySet()
            )
        }
    }
}
