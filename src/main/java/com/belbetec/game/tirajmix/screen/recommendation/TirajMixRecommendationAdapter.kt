/*
 * Shows recommended Tiraj Mix bets as read-only rows, with no click listeners and no status label.
 * The list passed to the constructor is shown until updateBets replaces it, and every replacement
 * rebinds all rows.
 */
package com.belbetec.game.tirajmix.screen.recommendation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.util.TIRAJ_MIX_DATE_TIME_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.config.GameType
import com.belbetec.game.tirajmix.R
import com.belbetec.util.setBackgroundTint

/**
 * items is a var so that updateBets can swap the list.
 */
class TirajMixRecommendationAdapter(
    private var items: List<TirajMixRecommendationBet>
) : RecyclerView.Adapter<TirajMixRecommendationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated unattached; RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tiraj_mix_recommendation_bet, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun updateBets(newItems: List<TirajMixRecommendationBet>) {
        items = newItems
        // Rebinds all rows, with no diffing.
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The views are found once per holder and reused across binds.
         */
        private val textViewNumber1: TextView = itemView.findViewById(R.id.textViewNumber1)
        private val textViewNumber2: TextView = itemView.findViewById(R.id.textViewNumber2)
        private val textViewLotteryName1: TextView = itemView.findViewById(R.id.textViewLotteryName1)
        private val textViewLotteryName2: TextView = itemView.findViewById(R.id.textViewLotteryName2)
        private val textViewLotteryDate1: TextView = itemView.findViewById(R.id.textViewLotteryDate1)
        private val textViewLotteryDate2: TextView = itemView.findViewById(R.id.textViewLotteryDate2)
        private val textViewAmount: TextView = itemView.findViewById(R.id.textViewPoints)

        fun bind(item: TirajMixRecommendationBet) {
            textViewNumber1.setBackgroundTint(GameType.BORLETTE.colorRes)
            textViewNumber2.setBackgroundTint(GameType.BORLETTE.colorRes)

            textViewNumber1.text = item.numberBet1.value
            textViewNumber2.text = item.numberBet2.value

            // A recommendation that map built from a single solo bet has a null lotteryBet2, so
            // its second slot shows "--".
            textViewLotteryName1.text = item.lotteryBet1?.name.orElse("--")
            textViewLotteryName2.text = item.lotteryBet2?.name.orElse("--")
            // A null amount shows as zero.
            textViewAmount.text = item.amount.orZero().toMoneyFlooredFormat()

            val date1 = item.lotteryBet1?.drawTime
            val date2 = item.lotteryBet2?.drawTime

            // Dates are cleared explicitly so a recycled row does not keep an old value.
            if (date1 != null) {
                textViewLotteryDate1.text = TIRAJ_MIX_DATE_TIME_FORMATTER.format(date1)
            } else {
                textViewLotteryDate1.text = ""
            }

            if (date2 != null) {
                textViewLotteryDate2.text = TIRAJ_MIX_DATE_TIME_FORMATTER.format(date2)
            } else {
                textViewLotteryDate2.text = ""
            }
        }
    }
}
