/*
 * Lists table results one row per result, each showing the winning symbol and a nested list of
 * that result's bets. bind colors the row by whether the bets' summed prizes exceed zero, picks an
 * icon or text for the winning symbol, then gives the inner RecyclerView a vertical
 * LinearLayoutManager and a BigSixBetsAdapter over the bets, which groups them by symbol.
 * rouletteType is passed unchanged into each inner adapter.
 */
package com.belbetec.screen.history.biggsix

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.game.bigsix.R
import com.belbetec.game.bigsix.game.BigSixType
import com.belbetec.playerapp.base.api.model.bigsix.BigSixTableDetailsResponse
import java.math.BigDecimal

class BigSixTableAdapter(
        private val rouletteType: BigSixType,
        private val items: List<BigSixTableDetailsResponse>,
) : RecyclerView.Adapter<BigSixTableAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textViewWinningNumber: TextView = itemView.findViewById(R.id.textViewWinningNumber)
        private val imageWinningIcon: ImageView = itemView.findViewById(R.id.winningIcon)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerViewBets)

        fun bind(item: BigSixTableDetailsResponse) {
            val symbol = item.winningSymbol
            val bets = item.bets

            // For example, prizes 0 and 3 sum to 3 and the row gets the winning colors, while
            // prizes of 0 and 0, or an empty bet list, sum to zero and the row gets the regular
            // colors.
            val allPrizes = bets.map { it.prize }.fold(BigDecimal.valueOf(0L)) { acc, i -> acc + i }
            // Kotlin's > on BigDecimal uses compareTo, so scale is ignored and 0.00 does not count
            // as a win.
            if (allPrizes > BigDecimal.valueOf(0L)) {
                // winning color
                imageWinningIcon.isActivated = true
                textViewWinningNumber.isActivated = true

                textViewWinningNumber.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.common.R.color.black))
                imageWinningIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, com.belbetec.common.R.color.black))
            } else {
                textViewWinningNumber.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.common.R.color.white))
                imageWinningIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, com.belbetec.common.R.color.white))

                //regular color
                imageWinningIcon.isActivated = false
                textViewWinningNumber.isActivated = false
            }

            //TODO remove hardcoded string
            if (symbol.lowercase() == "belbetec") {
                textViewWinningNumber.visibility = View.INVISIBLE
                imageWinningIcon.visibility = View.VISIBLE

                imageWinningIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_loto))
            } else if (item.winningSymbol.lowercase() == "boobool") {
                imageWinningIcon.visibility = View.VISIBLE
                textViewWinningNumber.visibility = View.INVISIBLE

                imageWinningIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_boo))
            } else {
                imageWinningIcon.visibility = View.GONE
                textViewWinningNumber.visibility = View.VISIBLE
                textViewWinningNumber.text = item.winningSymbol
            }

            // A new layout manager and adapter are set on each bind, so the inner list always
            // shows the bets of the current item rather than those of a recycled row.
            recyclerView.layoutManager = LinearLayoutManager(
                    itemView.context,
                    RecyclerView.VERTICAL,
                    false
            )

            recyclerView.adapter = BigSixBetsAdapter(
                    rouletteType,
                    item.bets
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bigsix_table, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows map one to one onto items, with no grouping at this level.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.count()
    }
}
