/*
 * Shows one row per distinct bet symbol within a single table result, with the summed stake and
 * summed prize of all bets on that symbol. onBindViewHolder and getItemCount both group the same
 * items list by symbol, so the order of the grouped keys decides which symbol sits at each
 * position. Each group goes to ViewHolder.bind, which totals it, formats the totals with toMoney,
 * and shows either an icon or the symbol as text.
 */
package com.belbetec.screen.history.biggsix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.util.decimalFormat
import com.belbetec.game.bigsix.R
import com.belbetec.game.bigsix.game.BigSixType
import com.belbetec.playerapp.base.api.model.bigsix.BigSixTableBetDetailsResponse
import java.math.BigDecimal

class BigSixBetsAdapter(
        private val rouletteType: BigSixType,
        private val items: List<BigSixTableBetDetailsResponse>,
) : RecyclerView.Adapter<BigSixBetsAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textViewAmount: TextView = itemView.findViewById(R.id.textViewAmount)
        private val textViewPrize: TextView = itemView.findViewById(R.id.textViewPrize)
        private val textViewBetInfo: TextView = itemView.findViewById(R.id.textViewBet)
        private val imageViewBetInfo: ImageView = itemView.findViewById(R.id.imageViewBet)

        fun bind(item: List<BigSixTableBetDetailsResponse>) {
            // Summing by fold from zero keeps exact BigDecimal arithmetic; for example, amounts
            // 1.50 and 2.00 give 3.50.
            val amount = item.map { it.amount }.fold(BigDecimal.valueOf(0L)) { acc, i -> acc + i }
            val prize = item.map { it.prize }.fold(BigDecimal.valueOf(0L)) { acc, i -> acc + i }
            // Groups passed in from onBindViewHolder always hold at least one bet, and every bet
            // in a group has the same symbol, so first() is enough to get the symbol.
            val symbol = item.first().symbol

            // If the shared formatter produces "5,00", toMoney trims it and the row reads "-5",
            // while the prize row reads "+0" for a prize of zero.
            textViewAmount.text = "-${amount.toMoney()}"
            textViewPrize.text = "+${prize.toMoney()}"

            // The match ignores case and checks for a substring, so any symbol that merely
            // contains either name also gets an icon. Both views' visibility is set in each branch
            // because recycled holders keep the state of the row they showed before.
            if (symbol.lowercase().contains("boobool") || symbol.lowercase().contains("belbetec")) {
                imageViewBetInfo.visibility = View.VISIBLE
                textViewBetInfo.visibility = View.GONE

                if (symbol.lowercase().contains("boobool")) {
                    imageViewBetInfo.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_boo))
                } else if (symbol.lowercase().contains("belbetec")) {
                    imageViewBetInfo.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_loto))
                }
            } else {
                imageViewBetInfo.visibility = View.GONE
                textViewBetInfo.visibility = View.VISIBLE
                textViewBetInfo.text = symbol
            }
        }

        // Formats the amount and drops a trailing ",00"
        fun BigDecimal.toMoney(): String =
                decimalFormat.format(this.toDouble()).let {
                    // Only an exact ",00" ending is removed, so "5,50" is shown unchanged.
                    if (it.endsWith(",00")) {
                        it.substring(0, it.length - 3)
                    } else {
                        it
                    }
                }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bigsix_table_bet, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // groupBy keeps keys in the order they first appear, so for bets on "1", "2", "1",
        // position 0 is "1" and position 1 is "2", matching getItemCount.
        items
                .groupBy { it.symbol }
                .keys
                .toList()[position]
                .let { key ->
                    items.groupBy {
                        it.symbol
                    }[key]
                }.run {
                    // The key comes from the same grouping, so the lookup always finds a group and
                    // the null case does not arise.
                    this?.let {
                        holder.bind(it)
                    }
                }
    }

    override fun getItemCount(): Int {
        return items
                .groupBy { it.symbol }
                .keys
                .toList()
                .count()
    }
}
