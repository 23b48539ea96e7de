/*
 * Shows one row per roulette table result, with the table's winning number and a nested vertical
 * list of that table's bets. The roulette type given to this adapter is passed unchanged to every
 * nested RouletteTableBetsAdapter, so all tables in one list are labelled with the same type.
 */
package app.screen.main.tab.balance.history.detail.roulette

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belbetec.playerapp.base.api.model.roulette.RouletteTableDetailsResponse
import com.belbetec.playerapp.R
import com.belbetec.roulette.game.RouletteType

class RouletteTableAdapter(
    private val rouletteType: RouletteType,
    private val items: List<RouletteTableDetailsResponse>
) : RecyclerView.Adapter<RouletteTableAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_roulette_table, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textViewWinningNumber: TextView = itemView.findViewById(R.id.textViewWinningNumber)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerViewBets)

        fun bind(item: RouletteTableDetailsResponse) {
            textViewWinningNumber.text = item.winningNumber
            recyclerView.apply {
                // A new layout manager and bets adapter are set on every bind, because a recycled
                // holder may still show the bets of the table it was bound to before.
                layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
                adapter = RouletteTableBetsAdapter(rouletteType, item.bets)
            }
        }
    }
}
