/*
 * Binds Tiraj Mix bets to confirmation rows. updateBets replaces the whole list and rebinds every
 * row. Each ViewHolder finds its views once and refills them on every bind. The status label and
 * the row background both depend only on checkoutInfo.accepted, but they treat a null value
 * differently.
 */
package com.belbetec.game.tirajmix.screen.confirm

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.TIRAJ_MIX_DATE_TIME_FORMATTER
import com.belbetec.common.config.GameType
import com.belbetec.game.tirajmix.R
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.util.addBackgroundRipple
import com.belbetec.util.setBackgroundTint

/**
 * Shows the Tiraj Mix bets of a checkout: each row holds its two numbers with their draws, the
 * amount and whether the bet was accepted (the same rows as Tiraj Plus's confirmation).
 */
class TirajMixCheckoutConfirmAdapter : RecyclerView.Adapter<TirajMixCheckoutConfirmAdapter.ViewHolder>() {
    /**
     * Starts empty, so no rows show until updateBets is called.
     */
    private var bets: List<TirajMixBet> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false lets the parent supply layout params while RecyclerView attaches the view
        // itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tiraj_mix_bet_confirmation, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = bets.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(bets[position])
    }

    /**
     * Every visible row is rebound, with no per-item diffing or animation.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateBets(bets: List<TirajMixBet>) {
        this.bets = bets
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once per holder and reused for every bet bound to it.
         */
        private val textViewNumber1: TextView = itemView.findViewById(R.id.textViewNumber1)
        private val textViewNumber2: TextView = itemView.findViewById(R.id.textViewNumber2)

        private val textViewLotteryName1: TextView = itemView.findViewById(R.id.textViewLotteryName1)
        private val textViewLotteryName2: TextView = itemView.findViewById(R.id.textViewLotteryName2)

        private val textViewLotteryDate1: TextView = itemView.findViewById(R.id.textViewLotteryDate1)
        private val textViewLotteryDate2: TextView = itemView.findViewById(R.id.textViewLotteryDate2)

        private val textViewAmount: TextView = itemView.findViewById(R.id.textViewPoints)

        private val textViewStatus: TextView = itemView.findViewById(R.id.textViewStatus)

        fun bind(item: TirajMixBet) {
            // Both number badges take the Borlette game colour on every bind.
            textViewNumber1.setBackgroundTint(GameType.BORLETTE.colorRes)
            textViewNumber2.setBackgroundTint(GameType.BORLETTE.colorRes)

            textViewNumber1.text = item.numberBet1.value
            textViewNumber2.text = item.numberBet2.value

            // A bet with no lottery for a slot shows "--" in that slot.
            textViewLotteryName1.text = item.lotteryBet1?.name.orElse("--")
            textViewLotteryName2.text = item.lotteryBet2?.name.orElse("--")

            // A null amount is shown as zero.
            textViewAmount.text = item.amount.orZero().toMoneyFlooredFormat()

            val drawTime1 = item.lotteryBet1?.drawTime
            val drawTime2 = item.lotteryBet2?.drawTime
            // The date is cleared explicitly when there is no draw time, so a recycled row never
            // keeps the previous bet's date.
            if (drawTime1 != null) {
                textViewLotteryDate1.text = TIRAJ_MIX_DATE_TIME_FORMATTER.format(drawTime1)
            } else {
                textViewLotteryDate1.text = ""
            }
            if (drawTime2 != null) {
                textViewLotteryDate2.text = TIRAJ_MIX_DATE_TIME_FORMATTER.format(drawTime2)
            } else {
                textViewLotteryDate2.text = ""
            }

            // Only true counts as accepted. Both false and a missing checkoutInfo take the red
            // rejected branch.
            if (item.checkoutInfo?.accepted == true) {
                textViewStatus.text = itemView.context.getString(com.belbetec.game.tirajbase.R.string.tiraj_mix_bet_accepted)
                textViewStatus.setBackgroundResource(com.belbetec.game.tirajbase.R.drawable.background_tiraj_mix_frame_green)
                textViewStatus.setTextColor(ContextCompat.getColor(textViewStatus.context, com.belbetec.common.R.color.cool_green))
            } else {
                textViewStatus.text = itemView.context.getString(com.belbetec.game.tirajbase.R.string.tiraj_mix_bet_rejected)
                textViewStatus.setBackgroundResource(com.belbetec.game.tirajbase.R.drawable.background_tiraj_mix_frame_red)
                textViewStatus.setTextColor(ContextCompat.getColor(textViewStatus.context, com.belbetec.common.R.color.red))
            }

            // Here only an explicit false gets the highlight, so a bet without checkoutInfo shows
            // the rejected label on a normal ripple background.
            if (item.checkoutInfo?.accepted == false) {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, com.belbetec.common.R.color.marigold_21))
            } else {
                // Both branches replace the background, which resets rows recycled from the other
                // case.
                itemView.addBackgroundRipple()
            }
        }
    }
}
