/*
 * Lists a player's past booster bets in a RecyclerView, one ticket row per item. Each row fills
 * its text fields, three payout currency views and a multiplier badge from a
 * SoccerMyPastBoosterBet.Bet. The view holder is an inner class, so rows read the adapter's
 * currency property when they are bound. Assigning a new currency calls notifyDataSetChanged, so
 * every visible row rebinds with it. The item list is fixed at construction and only read by
 * position.
 */
package com.belbetec.game.soccer.screen.mybets.booster

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.screen.mybets.CurrencyAdapter
import com.belbetec.game.soccer.screen.mybets.adapter.setupSoccerBetStatusLabelForHistory
import com.belbetec.game.soccer.view.SoccerBorletteMultiplierView
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView

internal class SoccerMyBetsBoosterBetHistoryLiveAdapter(
    private val items: List<SoccerMyPastBoosterBet>
) : RecyclerView.Adapter<SoccerMyBetsBoosterBetHistoryLiveAdapter.ViewHolderBet>(), CurrencyAdapter {

    /**
     * Defaults to a Currency() built with no arguments. The setter stores the value before
     * refreshing the rows, so the rebinds it triggers see the new currency.
     */
    override var currency: CurrencyViewCurrency = CurrencyViewCurrency.Currency()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBet {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_soccer_my_bet_booster_live,
            parent,
            false
        )
        return ViewHolderBet(view)
    }

    override fun onBindViewHolder(holder: ViewHolderBet, position: Int) {
        val item: SoccerMyPastBoosterBet = items[position]
        // Every item must be a Bet, because the cast throws for any other subtype of
        // SoccerMyPastBoosterBet.
        holder.bind(item as SoccerMyPastBoosterBet.Bet)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Looks up every child view once at construction, so bind only assigns values.
     */
    inner class ViewHolderBet(itemView: View) :
        BaseViewHolder<SoccerMyPastBoosterBet.Bet>(itemView) {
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
        private val textViewStatus: TextView = itemView.findViewById(R.id.textViewStatus)
        private val viewIconTrophy: View = itemView.findViewById(R.id.iconTrophy)


        private val viewCurrency1LO: CurrencyView = itemView.findViewById(R.id.viewCurrency1LO)
        private val viewCurrency2LO: CurrencyView = itemView.findViewById(R.id.viewCurrency2LO)
        private val viewCurrency3LO: CurrencyView = itemView.findViewById(R.id.viewCurrency3LO)

        override fun bind(soccerMyBet: SoccerMyPastBoosterBet.Bet) {
            textViewReceiptNote.text = soccerMyBet.receiptNote
            textViewEvent.text = soccerMyBet.eventName
            textViewDateTime.text = soccerMyBet.matchDate
            textViewPoints.text = soccerMyBet.amount
            textTextNumber.text = soccerMyBet.number

            // Joins the three lottery multipliers, each passed through toInt(), with bullet
            // separators. Values that convert to 2, 5 and 10 give "2•5•10".
            textViewBoosterMultiplierInfo.setText(
                "${soccerMyBet.lotteryMultiplier1.toInt()}•" +
                        "${soccerMyBet.lotteryMultiplier2.toInt()}•" +
                        soccerMyBet.lotteryMultiplier3.toInt().toString()
            )

            textViewBoostMultiplier1.text = soccerMyBet.multiplier1
            textViewBoostMultiplier2.text = soccerMyBet.multiplier2
            textViewBoostMultiplier3.text = soccerMyBet.multiplier3

            textView1LO.text = soccerMyBet.payout1
            textView2LO.text = soccerMyBet.payout2
            textView3LO.text = soccerMyBet.payout3

            // All three payout views take the adapter's current currency on each bind, which is
            // why a currency change must rebind the whole list.
            viewCurrency1LO.currency = currency
            viewCurrency2LO.currency = currency
            viewCurrency3LO.currency = currency

            // A bet with no multiplier shows the locked badge background, white text and a dash.
            // Otherwise the normal badge shows the multiplier value in dark grey, so a recycled
            // row never keeps the other style.
            if (soccerMyBet.multiplier != null) {
                textViewMultiplier.setBackgroundResource(
                    R.drawable.background_ticket_multiplier_cart
                )
                textViewMultiplier.setTextColor(ContextCompat.getColor(itemView.context, R.color.soccer_grey_dark))
                textViewMultiplier.text = soccerMyBet.multiplier
            } else {
                textViewMultiplier.setBackgroundResource(
                    R.drawable.background_ticket_multiplier_cart_locked
                )
                textViewMultiplier.setTextColor(
                    ContextCompat.getColor(itemView.context, com.belbetec.common.R.color.white)
                )
                textViewMultiplier.text = "-"
            }

            // The trophy appears only for a win. The status label is set by a shared helper from
            // both the status and isWin.
            viewIconTrophy.visibility = if (soccerMyBet.isWin) View.VISIBLE else View.GONE
            textViewStatus.setupSoccerBetStatusLabelForHistory(soccerMyBet.status, soccerMyBet.isWin)
        }
    }

    /**
     * Generic base, so a holder binds one subtype of SoccerMyPastBoosterBet. ViewHolderBet is the
     * only subclass here, and onCreateViewHolder creates only that.
     */
    abstract inner class BaseViewHolder<T : SoccerMyPastBoosterBet>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(soccerMyBet: T)
    }
}
