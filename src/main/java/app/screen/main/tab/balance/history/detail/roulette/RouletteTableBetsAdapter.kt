/*
 * Lists the bets placed on one roulette table, showing for each bet the staked amount with a minus
 * sign, the prize with a plus sign, and a text describing the bet. That text is built from the bet
 * type, the roulette type and the numbers the bet covers.
 */
package app.screen.main.tab.balance.history.detail.roulette

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belbetec.base.util.toMoneyFormat
import com.belbetec.playerapp.base.api.model.roulette.RouletteTableBetDetailsResponse
import com.belbetec.playerapp.R
import com.belbetec.keno.R as BelbetecR
import com.belbetec.roulette.displayName
import com.belbetec.roulette.game.RouletteNumber
import com.belbetec.roulette.game.RouletteType

class RouletteTableBetsAdapter(
    private val rouletteType: RouletteType,
    private val items: List<RouletteTableBetDetailsResponse>
) : RecyclerView.Adapter<RouletteTableBetsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_roulette_table_bet, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The amount id comes from the keno module's resources while the other two ids come from
         * this app's, so item_roulette_table_bet must contain a view with each of these ids.
         */
        private val textViewAmount: TextView = itemView.findViewById(BelbetecR.id.textViewAmount)
        private val textViewPrize: TextView = itemView.findViewById(R.id.textViewPrize)
        private val textViewBetInfo: TextView = itemView.findViewById(R.id.textViewBet)

        fun bind(item: RouletteTableBetDetailsResponse) {
            textViewAmount.text = "-" + item.amount.toMoneyFormat()
            textViewPrize.text = "+" + item.prize.toMoneyFormat()

            // Numbers arrive as strings and are converted with RouletteNumber.fromStringValue,
            // then collected into a set that drops duplicates; a null list becomes an empty set,
            // so a description is still built.
            textViewBetInfo.text = item.betType.displayName(
                rouletteType,
                item.numbers?.map(RouletteNumber.Companion::fromStringValue)?.toSet() ?: emptySet()
            )
        }
    }
}
