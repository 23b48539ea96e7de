/*
 * Binds the cart's Tiraj Mix bets to rows with edit, delete and permute actions. Each action hands
 * the row's bet back through one of the three callbacks given to the constructor. updateBets
 * replaces the list and rebinds every row. On each bind, a ViewHolder refills the views it found
 * once and sets its listeners again, so every callback receives the bet currently shown in that
 * row.
 */
package com.belbetec.game.tirajmix.screen.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belbetec.base.util.TIRAJ_MIX_DATE_TIME_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.config.GameType
import com.belbetec.game.tirajmix.R
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.util.addBackgroundRipple
import com.belbetec.util.setBackgroundTint

/**
 * The Tiraj Mix cart: like Tiraj Plus's rows, plus a permute button on bets whose swapped
 * numbers are not in the cart yet.
 */
class TirajMixBetsAdapter(
    private val onEditClick: (TirajMixBet) -> Unit,
    private val onPermuteClick: (TirajMixBet) -> Unit,
    private val onRemoveClick: (TirajMixBet) -> Unit,
) : RecyclerView.Adapter<TirajMixBetsAdapter.ViewHolder>() {
    /**
     * Starts empty, so no rows show until updateBets is called.
     */
    private var bets: List<TirajMixBet> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated unattached; RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tiraj_mix_bet, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return bets.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(bets[position])
    }

    /**
     * Rebinds every row, with no per-item diffing or animation.
     */
    fun updateBets(bets: List<TirajMixBet>) {
        this.bets = bets
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are found once per holder and reused across binds.
         */
        private val textViewNumber1: TextView = itemView.findViewById(R.id.textViewNumber1)
        private val textViewNumber2: TextView = itemView.findViewById(R.id.textViewNumber2)

        private val textViewLotteryName1: TextView =
            itemView.findViewById(R.id.textViewLotteryName1)
        private val textViewLotteryName2: TextView =
            itemView.findViewById(R.id.textViewLotteryName2)

        private val textViewLotteryDate1: TextView =
            itemView.findViewById(R.id.textViewLotteryDate1)
        private val textViewLotteryDate2: TextView =
            itemView.findViewById(R.id.textViewLotteryDate2)

        private val textViewAmount: TextView = itemView.findViewById(R.id.textViewPoints)

        private val buttonDelete: View = itemView.findViewById(R.id.buttonDelete)
        private val buttonPermute: View = itemView.findViewById(R.id.buttonPermute)

        fun bind(item: TirajMixBet) {
            textViewNumber1.setBackgroundTint(GameType.BORLETTE.colorRes)
            textViewNumber2.setBackgroundTint(GameType.BORLETTE.colorRes)

            textViewNumber1.text = item.numberBet1.value
            textViewNumber2.text = item.numberBet2.value

            // A slot with no lottery shows "--".
            textViewLotteryName1.text = item.lotteryBet1?.name.orElse("--")
            textViewLotteryName2.text = item.lotteryBet2?.name.orElse("--")

            // A null amount shows as zero.
            textViewAmount.text = item.amount.orZero().toMoneyFlooredFormat()

            val lotteryDate1 = item.lotteryBet1?.drawTime
            val lotteryDate2 = item.lotteryBet2?.drawTime

            // The date is cleared when there is no draw time, so a recycled row does not keep an
            // old date.
            if (lotteryDate1 != null) {
                textViewLotteryDate1.text =
                    TIRAJ_MIX_DATE_TIME_FORMATTER.format(lotteryDate1)
            } else {
                textViewLotteryDate1.text = ""
            }
            if (lotteryDate2 != null) {
                textViewLotteryDate2.text =
                    TIRAJ_MIX_DATE_TIME_FORMATTER.format(lotteryDate2)
            } else {
                textViewLotteryDate2.text = ""
            }

            // The listeners are replaced on every bind and capture this bet, so a recycled row
            // never calls back with the bet it showed before. A tap on the row body edits the bet.
            itemView.setOnClickListener {
                onEditClick(item)
            }
            buttonDelete.setOnClickListener {
                onRemoveClick(item)
            }
            // Visibility is set on every bind so that recycling cannot carry it over, and GONE
            // also frees the button's space.
            buttonPermute.visibility = if (item.hasPossiblePermutations) View.VISIBLE else View.GONE
            buttonPermute.setOnClickListener {
                onPermuteClick(item)
            }

            // Bets rejected at checkout get a highlighted background
            if (item.checkoutInfo?.accepted == false) {
                // A null checkoutInfo, or an accepted bet, takes the ripple branch instead.
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.belbetec.common.R.color.marigold_21
                    )
                )
            } else {
                // Both branches replace the background, which resets rows recycled from the other
                // case.
                itemView.addBackgroundRipple()
            }
        }
    }
}
