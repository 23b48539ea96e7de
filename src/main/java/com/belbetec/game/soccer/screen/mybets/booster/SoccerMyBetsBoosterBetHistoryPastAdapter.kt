/*
 * Renders a fixed list of past booster bets as RecyclerView rows, all inflated from the same
 * layout regardless of view type. onCreateViewHolder inflates a row, and onBindViewHolder passes
 * the item at that position to ViewHolderBet.bind, which fills in the texts, three prize tiers,
 * currency views and status label. The adapter's currency property is state that every bind reads,
 * and assigning it redraws all rows. The bet's win flag drives most of the styling: without a win,
 * the tiers, multiplier and payout fall back to dash or zero placeholders and locked backgrounds.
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
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView

class SoccerMyBetsBoosterBetHistoryPastAdapter(
    private val items: List<SoccerMyPastBoosterBet>
) : RecyclerView.Adapter<SoccerMyBetsBoosterBetHistoryPastAdapter.ViewHolderBet>(), CurrencyAdapter {

    /**
     * Bind reads this value rather than storing it per row, so the setter calls
     * notifyDataSetChanged to rebind every visible row and push the new currency into each row's
     * CurrencyView widgets.
     */
    override var currency: CurrencyViewCurrency = CurrencyViewCurrency.Currency()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Generic holder base whose bind parameter is narrowed to a SoccerMyPastBoosterBet subtype;
     * ViewHolderBet fixes it to Bet.
     */
    abstract inner class BaseViewHolder<T : SoccerMyPastBoosterBet> constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        abstract fun bind(soccerMyBet: T)
    }

    inner class ViewHolderBet constructor(itemView: View) :
        BaseViewHolder<SoccerMyPastBoosterBet.Bet>(itemView) {

        /**
         * Each view is looked up once per holder and reused across rebinds, so bind must set every
         * property in both branches or recycled rows keep stale values.
         */
        private val textViewReceiptNote: TextView = itemView.findViewById(R.id.textViewReceiptNote)
        private val textViewMultiplier: TextView = itemView.findViewById(R.id.textViewOddMultiplier)
        private val textViewEvent: TextView = itemView.findViewById(R.id.textViewEvent)
        private val textViewDateTime: TextView = itemView.findViewById(R.id.textViewDateTime)
        private val textViewPoints: TextView = itemView.findViewById(R.id.textViewOddPoints)
        private val textView1LO: TextView = itemView.findViewById(R.id.textView1LO)
        private val textView2LO: TextView = itemView.findViewById(R.id.textView2LO)
        private val textView3LO: TextView = itemView.findViewById(R.id.textView3LO)
        private val textViewRegulation: TextView = itemView.findViewById(R.id.textViewOddInfo)
        private val textViewPayout: TextView = itemView.findViewById(R.id.textViewPayout)
        private val textViewBoostMultiplier1: TextView = itemView.findViewById(R.id.textViewBoostMultiplier1)
        private val textViewBoostMultiplier2: TextView = itemView.findViewById(R.id.textViewBoostMultiplier2)
        private val textViewBoostMultiplier3: TextView = itemView.findViewById(R.id.textViewBoostMultiplier3)
        private val textTextNumber: TextView = itemView.findViewById(R.id.textTextNumber)
        private val textViewStatus: TextView = itemView.findViewById(R.id.textViewStatus)
        private val viewIconTrophy: View = itemView.findViewById(R.id.iconTrophy)

        private val viewCurrencyPayout = itemView.findViewById<CurrencyView>(R.id.viewCurrencyPayout)
        private val viewCurrency1LO = itemView.findViewById<CurrencyView>(R.id.viewCurrency1LO)
        private val viewCurrency2LO = itemView.findViewById<CurrencyView>(R.id.viewCurrency2LO)
        private val viewCurrency3LO = itemView.findViewById<CurrencyView>(R.id.viewCurrency3LO)


        /**
         * Binds plain fields first, then the three prize tiers, the currencies, the payout, the
         * main multiplier, the trophy icon and the status, using the receiver bet's properties via
         * with.
         */
        override fun bind(soccerMyBet: SoccerMyPastBoosterBet.Bet) = with(soccerMyBet) {
            textViewReceiptNote.text = receiptNote
            textViewEvent.text = eventName
            textViewDateTime.text = matchDate
            textViewPoints.text = amount
            textTextNumber.text = number
            // GONE rather than INVISIBLE, so the row collapses the space when there is no
            // regulation.
            textViewRegulation.visibility = if (hasRegulation) View.VISIBLE else View.GONE
            val isWin = isWin

            // A tier is unlocked only when its prize flag and the overall win flag are both true.
            // For example, a won bet with prize1 true and prize2 false shows payout1 and
            // multiplier1 in tier one, but a dash on a locked background in tier two.
            if (prize1 && isWin) {
                textView1LO.text = payout1
                textViewBoostMultiplier1.text = multiplier1
                textViewBoostMultiplier1.setBackgroundResource(R.drawable.background_ticket_multiplier_cart)

            } else {
                textView1LO.text = "-"
                textViewBoostMultiplier1.text = "-"
                textViewBoostMultiplier1.setBackgroundResource(R.drawable.background_ticket_multiplier_cart_locked)

            }

            if (prize2 && isWin) {
                textView2LO.text = payout2
                textViewBoostMultiplier2.text = multiplier2
                textViewBoostMultiplier2.setBackgroundResource(R.drawable.background_ticket_multiplier_cart)

            } else {
                textView2LO.text = "-"
                textViewBoostMultiplier2.text = "-"
                textViewBoostMultiplier2.setBackgroundResource(R.drawable.background_ticket_multiplier_cart_locked)

            }

            if (prize3 && isWin) {
                textView3LO.text = payout3
                textViewBoostMultiplier3.text = multiplier3
                textViewBoostMultiplier3.setBackgroundResource(R.drawable.background_ticket_multiplier_cart)

            } else {
                textView3LO.text = "-"
                textViewBoostMultiplier3.text = "-"
                textViewBoostMultiplier3.setBackgroundResource(R.drawable.background_ticket_multiplier_cart_locked)

            }

            // Currency is applied on every bind, so rows bound after a currency change always show
            // the adapter's current value.
            viewCurrency1LO.setCurrency(this@SoccerMyBetsBoosterBetHistoryPastAdapter.currency)
            viewCurrency2LO.setCurrency(this@SoccerMyBetsBoosterBetHistoryPastAdapter.currency)
            viewCurrency3LO.setCurrency(this@SoccerMyBetsBoosterBetHistoryPastAdapter.currency)
            viewCurrencyPayout.setCurrency(this@SoccerMyBetsBoosterBetHistoryPastAdapter.currency)

            // A won bet shows its gain and a filled number badge with white text; otherwise the
            // payout is the fixed text "00.00" and the badge and receipt note use greyed, locked
            // backgrounds.
            if (soccerMyBet.isWin) {
                textViewPayout.text = gain
                textTextNumber.setBackgroundResource(R.drawable.ic_blue_circle_filled)
                textTextNumber.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.common.R.color.white))
                textViewReceiptNote.setBackgroundResource(R.drawable.background_ticket_multiplier_cart_empty)
            } else {
                textViewPayout.text = "00.00"
                textTextNumber.setBackgroundResource(R.drawable.ic_blue_circle_filled_greyed)
                textTextNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.soccer_grey_dark))
                textViewReceiptNote.setBackgroundResource(R.drawable.background_ticket_multiplier_cart_empty_locked)
            }

            // The main multiplier is shown only when it is non-null and the bet is a win; a
            // non-null multiplier on a lost bet still shows a dash. The text color is the same
            // dark grey in both branches.
            if (soccerMyBet.multiplier != null && soccerMyBet.isWin) {
                textViewMultiplier.setBackgroundResource(R.drawable.background_ticket_multiplier_cart)
                textViewMultiplier.setTextColor(ContextCompat.getColor(itemView.context, R.color.soccer_grey_dark))
                textViewMultiplier.text = soccerMyBet.multiplier
            } else {
                textViewMultiplier.setBackgroundResource(R.drawable.background_ticket_multiplier_cart_locked)
                textViewMultiplier.setTextColor(ContextCompat.getColor(itemView.context, R.color.soccer_grey_dark))
                textViewMultiplier.text = "-"
            }

            // The trophy is visible only for winning bets.
            viewIconTrophy.visibility = if (isWin) View.VISIBLE else View.GONE

            // The status label helper receives the win flag as well as the status, so it can style
            // the label from both.
            textViewStatus.setupSoccerBetStatusLabelForHistory(status, isWin)
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; viewType is
     * ignored, since there is only one row kind.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SoccerMyBetsBoosterBetHistoryPastAdapter.ViewHolderBet {
        return ViewHolderBet(
            itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_soccer_my_bet_booster_past,
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(holder: SoccerMyBetsBoosterBetHistoryPastAdapter.ViewHolderBet, position: Int) {
        // Each item is cast to Bet before binding, because ViewHolderBet only accepts that
        // subtype.
        holder.bind(items[position] as SoccerMyPastBoosterBet.Bet)
    }

    /**
     * The list is fixed at construction, so the count changes only if a new adapter is created.
     */
    override fun getItemCount(): Int {
        return items.size
    }

}
