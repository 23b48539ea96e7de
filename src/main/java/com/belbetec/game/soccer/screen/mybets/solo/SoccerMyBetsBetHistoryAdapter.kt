/*
 * Renders a player's past solo soccer bets as a RecyclerView list that mixes header rows and bet
 * rows. Each item supplies its own layout resource id. getItemViewType returns that id, and
 * onCreateViewHolder both inflates it and uses it to pick the holder class. onBindViewHolder then
 * casts the item to the subtype that matches its holder, so an item's layout and its subtype must
 * agree. Bet rows fill in their texts, style the multiplier badge and decide whether, and which,
 * currency icon sits beside the payout, using the adapter-wide currency, the bet's status and
 * whether it won.
 */
package com.belbetec.game.soccer.screen.mybets.solo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.screen.mybets.adapter.setupSoccerBetStatusLabelForHistory
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView

/**
 * Holds a fixed list: nothing here replaces it or calls a notify method, so the list is meant to
 * stay as given.
 */
internal class SoccerMyBetsBetHistoryAdapter(
    private val currency: CurrencyViewCurrency,
    private val items: List<SoccerMyPastSoloBet>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        // Any layout id other than these two throws, so a new item subtype needs a branch here and
        // one in onBindViewHolder.
        return when (viewType) {
            R.layout.item_soccer_my_bet_past_header -> ViewHolderHeader(view)
            R.layout.item_soccer_my_bet_past_bet -> ViewHolderBet(view)
            else -> throw RuntimeException("Illegal line type.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // If an item's layout does not match its subtype, the cast throws ClassCastException at
        // bind time.
        when (holder) {
            is ViewHolderHeader -> holder.bind(item as SoccerMyPastSoloBet.Header)
            is ViewHolderBet -> holder.bind(item as SoccerMyPastSoloBet.Bet)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The layout resource id itself serves as the view type, which is why onCreateViewHolder can
     * inflate viewType directly.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        return item.layout
    }

    /**
     * Declared inner so the bet holder can read the adapter's currency.
     */
    internal abstract inner class BaseViewHolder<T : SoccerMyPastSoloBet>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        abstract fun bind(soccerMyBet: T)
    }

    internal inner class ViewHolderHeader(itemView: View) :
        BaseViewHolder<SoccerMyPastSoloBet.Header>(itemView) {
        private val textViewPrize: TextView = itemView.findViewById(R.id.textViewPrize)
        private val textViewAmount: TextView = itemView.findViewById(R.id.textViewAmount)

        override fun bind(soccerMyBet: SoccerMyPastSoloBet.Header) {
            textViewPrize.setText(soccerMyBet.prizeColumnText)
            textViewAmount.setText(soccerMyBet.amountColumnText)

            // Keeps the amount column clear of the prize column
            textViewAmount.layoutParams = (textViewAmount.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The end margin is the prize column's pixel width plus the dimen_8 spacing. For
                // example, a 120 px column with a 16 px dimension gives 136. Assigning
                // layoutParams back, rather than only mutating them, makes the view request a new
                // layout.
                marginEnd = soccerMyBet.prizeColumnWidth +
                        itemView.resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_8)
            }
        }
    }

    internal inner class ViewHolderBet(itemView: View) :
        BaseViewHolder<SoccerMyPastSoloBet.Bet>(itemView) {
        private val textViewName: TextView = itemView.findViewById(R.id.textViewReceiptNote)
        private val textViewMultiplier: TextView = itemView.findViewById(R.id.textViewOddMultiplier)

        private val textViewInfo: TextView = itemView.findViewById(R.id.textViewOddInfo)
        private val textViewGroup: TextView = itemView.findViewById(R.id.textViewOddGroup)

        private val textViewPoints: TextView = itemView.findViewById(R.id.textViewOddPoints)
        private val textViewGain: TextView = itemView.findViewById(R.id.textViewOddGain)
        private val textViewPayoutLabel: TextView = itemView.findViewById(R.id.textViewPayoutLabel)

        private val textViewStatus: TextView = itemView.findViewById(R.id.textViewStatus)
        private val viewIconTrophy: View = itemView.findViewById(R.id.iconTrophy)
        private val viewCurrencyGain: CurrencyView = itemView.findViewById(R.id.viewCurrencyGain)

        override fun bind(soccerMyBet: SoccerMyPastSoloBet.Bet) {
            textViewName.setText(soccerMyBet.betName)

            textViewGroup.setText(soccerMyBet.betGroup)

            textViewInfo.setText(soccerMyBet.betInfo)

            textViewPoints.setText(soccerMyBet.amount)

            // Both branches set the background, text colour and text, because a recycled holder
            // would otherwise keep the previous row's styling. A null multiplier shows the locked
            // badge with a dash.
            if (soccerMyBet.multiplier != null) {
                textViewMultiplier.setBackgroundResource(R.drawable.background_ticket_multiplier_cart)
                textViewMultiplier.setTextColor(ContextCompat.getColor(itemView.context, R.color.soccer_grey_dark))
                textViewMultiplier.text = soccerMyBet.multiplier
            } else {
                textViewMultiplier.setBackgroundResource(R.drawable.background_ticket_multiplier_cart_locked)
                textViewMultiplier.setTextColor(
                    ContextCompat.getColor(itemView.context, com.belbetec.common.R.color.white)
                )
                textViewMultiplier.text = "-"
            }

            textViewGain.setText(soccerMyBet.gain)

            // GONE removes the trophy's space from the layout, whereas INVISIBLE would keep it.
            viewIconTrophy.visibility = if (soccerMyBet.isWin) View.VISIBLE else View.GONE

            textViewStatus.setupSoccerBetStatusLabelForHistory(soccerMyBet.status, soccerMyBet.isWin)

            setupPayoutCurrency(viewCurrencyGain, soccerMyBet.status, soccerMyBet.isWin)
        }

        private fun setupPayoutCurrency(
            viewCurrency: CurrencyView,
            status: SoccerCheckoutBetStatus,
            isWin: Boolean
        ) {
            // In points mode every row shows the points icon, whatever the bet's status or
            // outcome.
            if (currency is CurrencyViewCurrency.Points) {
                viewCurrency.visibility = View.VISIBLE
                viewCurrency.setCurrency(CurrencyViewCurrency.Points)
            } else {
                // A winning bet always shows the adapter's own currency.
                if (isWin) {
                    viewCurrency.visibility = View.VISIBLE
                    viewCurrency.setCurrency(currency)
                } else {
                    // For a non-winning bet in real currency, UNKNOWN and REFUNDED fall back to
                    // the points icon, ODD_CHANGED and REJECTED hide the icon, and the remaining
                    // statuses keep the adapter currency. Because this when is an expression over
                    // the enum, adding a status stops compilation until the new status is mapped
                    // here.
                    val currencyHolder = when (status) {
                        SoccerCheckoutBetStatus.UNKNOWN -> CurrencyViewCurrency.Points

                        SoccerCheckoutBetStatus.PROCESSED -> currency
                        SoccerCheckoutBetStatus.ACCEPTED -> currency
                        SoccerCheckoutBetStatus.CASHED_OUT -> currency
                        SoccerCheckoutBetStatus.REFUNDED -> CurrencyViewCurrency.Points
                        SoccerCheckoutBetStatus.ODD_CHANGED,
                        SoccerCheckoutBetStatus.REJECTED -> null
                        SoccerCheckoutBetStatus.CONFIRMING_ODD -> currency
                    }

                    // Visibility is set on both paths so that a recycled view hidden for a
                    // rejected bet reappears for the next row.
                    if (currencyHolder != null) {
                        viewCurrency.visibility = View.VISIBLE

                        viewCurrency.setCurrency(currencyHolder)
                    } else {
                        viewCurrency.visibility = View.GONE
                    }
                }
            }
        }
    }
}
