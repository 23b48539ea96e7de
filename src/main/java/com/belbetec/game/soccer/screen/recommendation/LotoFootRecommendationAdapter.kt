/*
 * Shows a list of LotoFootRecommendationBet rows in a RecyclerView, inflating one item layout per
 * row and filling it in the inner ViewHolder. The bet list and the selected currency are the
 * adapter's shared state. Both updateBets and the currency setter replace that state and then call
 * notifyDataSetChanged, so every visible row is bound again. bind reads currency from the adapter
 * each time it runs, so a currency change reaches all three payout currency views on the next
 * bind.
 */
package com.belbetec.game.soccer.screen.recommendation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.view.SoccerBorletteMultiplierView
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView

class LotoFootRecommendationAdapter(
    private var items: List<LotoFootRecommendationBet>
) : RecyclerView.Adapter<LotoFootRecommendationAdapter.ViewHolder>() {

    /**
     * Starts as Points. The setter rebinds all rows because bind copies this value into each row's
     * currency views instead of observing it.
     */
    var currency: CurrencyViewCurrency = CurrencyViewCurrency.Points
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_soccer_lotofoot_recommendation, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexing items directly by position holds because getItemCount reports items.size.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Swaps the whole list reference with no diffing, so every row is redrawn even when only one
     * bet changed.
     */
    fun updateBets(newItems: List<LotoFootRecommendationBet>) {
        items = newItems
        notifyDataSetChanged()
    }

    /**
     * Declared inner so that bind can read the enclosing adapter's currency field.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * All views are looked up once when the holder is created and are then reused across every
         * bind of a recycled row.
         */
        private val textViewReceiptNote: TextView = itemView.findViewById(R.id.textViewReceiptNote)
        private val textViewMultiplier: TextView = itemView.findViewById(R.id.textViewOddMultiplier)
        private val textViewEvent: TextView = itemView.findViewById(R.id.textViewEvent)
        private val textViewDateTime: TextView = itemView.findViewById(R.id.textViewDateTime)
        private val textViewPoints: TextView = itemView.findViewById(R.id.textViewOddPoints)
        private val textViewBoosterMultiplierInfo: SoccerBorletteMultiplierView =
            itemView.findViewById(R.id.textViewBoosterMultiplierInfo)

        private val textView1LO: TextView = itemView.findViewById(R.id.textView1LO)
        private val textView2LO: TextView = itemView.findViewById(R.id.textView2LO)
        private val textView3LO: TextView = itemView.findViewById(R.id.textView3LO)

        private val textViewBoostMultiplier1: TextView = itemView.findViewById(R.id.textViewBoostMultiplier1)
        private val textViewBoostMultiplier2: TextView = itemView.findViewById(R.id.textViewBoostMultiplier2)
        private val textViewBoostMultiplier3: TextView = itemView.findViewById(R.id.textViewBoostMultiplier3)

        private val textTextNumber: TextView = itemView.findViewById(R.id.textTextNumber)

        private val viewCurrency1LO: CurrencyView =
            itemView.findViewById(R.id.viewCurrency1LO)
        private val viewCurrency2LO: CurrencyView = itemView.findViewById(R.id.viewCurrency2LO)
        private val viewCurrency3LO: CurrencyView = itemView.findViewById(R.id.viewCurrency3LO)


        fun bind(soccerMyBet: LotoFootRecommendationBet) {
            textViewReceiptNote.text = soccerMyBet.receiptNote
            textViewEvent.text = soccerMyBet.eventName
            textViewDateTime.text = soccerMyBet.matchDate

            textViewPoints.text = soccerMyBet.amount.toMoneyFormat()
            textTextNumber.text = soccerMyBet.number

            // Each lottery multiplier is converted with toInt and the three are joined with
            // bullets, so values 2.0, 5.0 and 10.0 show as "2•5•10".
            textViewBoosterMultiplierInfo.text =
                "${soccerMyBet.lotteryM1.toInt()}•${soccerMyBet.lotteryM2.toInt()}•${soccerMyBet.lotteryM3.toInt()}"
            textViewBoostMultiplier1.text = soccerMyBet.multiplier1
            textViewBoostMultiplier2.text = soccerMyBet.multiplier2
            textViewBoostMultiplier3.text = soccerMyBet.multiplier3

            textView1LO.text = soccerMyBet.payout1
            textView2LO.text = soccerMyBet.payout2
            textView3LO.text = soccerMyBet.payout3

            viewCurrency1LO.currency = currency
            viewCurrency2LO.currency = currency
            viewCurrency3LO.currency = currency

            // Background, text color and text are set on every bind, so a recycled row never keeps
            // styling from the bet it showed before.
            textViewMultiplier.apply {
                setBackgroundResource(R.drawable.background_ticket_multiplier_cart)
                setTextColor(ContextCompat.getColor(itemView.context, R.color.soccer_grey_dark))
                text = soccerMyBet.multiplier.toMultiplierFormat()
            }
        }

        /**
         * Sets the given drawable resource at the end side and passes 0 for start, top and bottom,
         * which clears those three compound drawables.
         */
        private fun TextView.setCurrencyIcon(icon: Int) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0)
        }
    }
}
