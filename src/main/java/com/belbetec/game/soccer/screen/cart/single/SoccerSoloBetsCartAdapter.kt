/*
 * Displays each single bet of a soccer cart as a list row with its title, market, teams, match
 * date, multiplier, stake and potential gain (multiplier times amount), plus notices for market
 * regulation and for reaching the market's maximum payout. updateOdds replaces the list and
 * redraws every row, and onBindViewHolder hands each bet to ViewHolder.bind, which picks the row's
 * look and buttons from the bet's availability reason and checkout status. All rows share one
 * multiplier history, so each rebind can compare a bet's multiplier with the value seen last time
 * and show an up or down arrow. Taps are forwarded to the three constructor callbacks.
 */
package com.belbetec.game.soccer.screen.cart.single

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.util.SOCCER_DATE_TIME_FORMATTER
import com.belbetec.common.util.toMoneyDecimalFormat
import com.belbetec.common.util.toMoneyFormat
import com.belbetec.common.util.toMultiplierFormat
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.cart.SoccerBetsMultiplierDiffStorage
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.screen.mybets.adapter.setupSoccerCartBetStatusLabel
import com.belbetec.playerapp.base.db.entity.FixtureOddKey
import com.belbetec.playerapp.base.db.entity.SoccerBet
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView

import java.math.BigDecimal

class SoccerSoloBetsCartAdapter(
    private val marketConfigurationManager: SoccerMarketConfigurationManager,
    private val onOddEditingRequested: (SoccerBet) -> Unit,
    private val onOddReAddingRequested: (SoccerBet) -> Unit,
    private val onOddDeletionRequested: (SoccerBet) -> Unit
) :
    RecyclerView.Adapter<SoccerSoloBetsCartAdapter.ViewHolder>() {

    /**
     * One store is shared by all view holders of this adapter. The pre-checkout path saves each
     * row's multiplier under its fixture and odd key, so the next bind of the same bet can compare
     * against it.
     */
    private val betsMultiplierDiffStorage = SoccerBetsMultiplierDiffStorage()
    /**
     * Replaced only by updateOdds; onBindViewHolder and getItemCount read it by position.
     */
    private var odds: List<SoccerBet> = listOf()

    /**
     * Rows read this value in bind, so the setter redraws every row to apply a new currency.
     */
    var currency: CurrencyViewCurrency = CurrencyViewCurrency.Points
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Inner so bind can read the adapter's currency, callbacks, market configuration and shared
     * multiplier store.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textViewReceiptNote: TextView = itemView.findViewById(R.id.textViewReceiptNote)
        private val textViewMultiplier: TextView =
            itemView.findViewById(R.id.textViewOddMultiplier)
        private val textViewRegulation: TextView =
            itemView.findViewById(R.id.textViewOddInfo)
        private val textViewMarket: TextView =
            itemView.findViewById(R.id.textViewMarket)
        private val textViewEvent: TextView =
            itemView.findViewById(R.id.textViewEvent)
        private val textViewMatchDate: TextView =
            itemView.findViewById(R.id.textViewMatchDate)
        private val textViewPoints: TextView =
            itemView.findViewById(R.id.textViewOddPoints)
        private val textViewGain: TextView =
            itemView.findViewById(R.id.textViewOddGain)
        private val textViewMaxPayoutIsReached: TextView =
            itemView.findViewById(R.id.textViewMaxPayoutIsReached)
        private val buttonDelete: View = itemView.findViewById(R.id.buttonDelete)
        private val dividerButtonDelete: View = itemView.findViewById(R.id.buttonDeleteDivider)
        private val buttonDeleteOddsChanged: View =
            itemView.findViewById(R.id.buttonOddChangedDelete)
        private val buttonAddOddsChanged: View =
            itemView.findViewById(R.id.buttonOddChangedAdd)
        private val textViewStatus: TextView = itemView.findViewById(R.id.textViewStatus)
        private val imageViewMultiplierDiff: ImageView =
            itemView.findViewById(R.id.imageViewMultiplierDiff)
        private val imageViewMultiplierLocker: ImageView =
            itemView.findViewById(R.id.imageViewMultiplierLocker)
        private val viewCurrencyGain: CurrencyView = itemView.findViewById(R.id.viewCurrencyGain)
        /**
         * Each holder posts to the main thread through this handler, which it uses only for the
         * delayed hiding of the change arrow.
         */
        private val handler = Handler(Looper.getMainLooper())

        /**
         * INVISIBLE rather than GONE keeps the arrow's space reserved, so the row layout does not
         * shift when it is hidden.
         */
        private val cleanDrawable = Runnable {
            imageViewMultiplierDiff.visibility = View.INVISIBLE
        }

        @SuppressLint("SetTextI18n")
        fun bind(odd: SoccerBet) {
            viewCurrencyGain.setCurrency(this@SoccerSoloBetsCartAdapter.currency)
            // For example, a multiplier of 2.50 and an amount of 10 give a gain of 25. The gain
            // text and the max-payout check both use this value.
            val gain = odd.multiplier * odd.amount
            textViewReceiptNote.text = odd.cartTitle
            textViewMarket.text = odd.groupTitle
            textViewEvent.text = itemView.context.getString(
                R.string.soccer_home_team_versus_away_team,
                odd.teamHome,
                odd.teamAway
            )
            textViewMultiplier.text = odd.multiplier.toMultiplierFormat()
            textViewPoints.text = odd.amount.toMoneyFormat()
            textViewGain.text = gain.toMoneyDecimalFormat()
            textViewMatchDate.text = SOCCER_DATE_TIME_FORMATTER.format(odd.matchDate)
            textViewRegulation.visibility =
                if (marketConfigurationManager.isMarketHasRegulation(odd.odd.market)) View.VISIBLE
                else View.GONE
            // The comparison is inclusive. A gain of 25 against a market maximum of 25 shows the
            // notice.
            textViewMaxPayoutIsReached.visibility =
                if (gain >= marketConfigurationManager.maxPayoutForMarket(odd.odd.market)) View.VISIBLE else View.GONE
            // This is reset on every bind because the ODD_CHANGED branch sets it to INVISIBLE, and
            // a recycled holder would otherwise keep that state.
            dividerButtonDelete.visibility = View.VISIBLE
            val reason = odd.reasonDetailed()
            // An Unavailable reason overrides the checkout status. The row gets the locked
            // backgrounds, a lock icon and grey multiplier text, and all three buttons are hidden
            // while the divider stays visible.
            if (reason == SoccerBet.Reason.Unavailable) {
                buttonDelete.visibility = View.GONE
                textViewReceiptNote.setBackgroundResource(R.drawable.background_ticket_multiplier_cart_locked)
                textViewMultiplier.setBackgroundResource(R.drawable.background_ticket_multiplier_cart_locked_dark)
                imageViewMultiplierLocker.visibility = View.VISIBLE
                textViewMultiplier.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.belbetec.playerapp.base.R.color.soccer_grey
                    )
                )
                this@ViewHolder.buttonAddOddsChanged.visibility = View.GONE
                this@ViewHolder.buttonDeleteOddsChanged.visibility = View.GONE
            } else {
                // Every style the locked branch changes is set back here, because a recycled
                // holder may still show a previously bound locked bet.
                textViewReceiptNote.setBackgroundResource(R.drawable.background_ticket_multiplier_cart_empty)
                textViewMultiplier.setBackgroundResource(R.drawable.background_ticket_multiplier_cart)
                imageViewMultiplierLocker.visibility = View.GONE
                textViewMultiplier.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.soccer_grey_dark
                    )
                )
                // A missing checkout info gives a null status, which falls into the first case
                // together with the listed statuses and shows only the plain delete button.
                when (odd.checkoutInfo?.betStatus) {
                    null,
                    SoccerCheckoutBetStatus.CASHED_OUT,
                    SoccerCheckoutBetStatus.UNKNOWN,
                    SoccerCheckoutBetStatus.PROCESSED,
                    SoccerCheckoutBetStatus.REFUNDED,
                    SoccerCheckoutBetStatus.CONFIRMING_ODD -> {
                        this@ViewHolder.buttonDelete.visibility = View.VISIBLE
                        this@ViewHolder.buttonAddOddsChanged.visibility = View.GONE
                        this@ViewHolder.buttonDeleteOddsChanged.visibility = View.GONE
                    }
                    // A changed odd swaps the plain delete for a delete/re-add pair. The plain
                    // delete and its divider become INVISIBLE, not GONE, so they keep their space.
                    SoccerCheckoutBetStatus.ODD_CHANGED -> {
                        this@ViewHolder.buttonAddOddsChanged.visibility = View.VISIBLE
                        this@ViewHolder.buttonDeleteOddsChanged.visibility = View.VISIBLE
                        dividerButtonDelete.visibility = View.INVISIBLE
                        this@ViewHolder.buttonDelete.visibility = View.INVISIBLE
                    }
                    // An accepted bet can no longer be removed or re-added, so all buttons are
                    // hidden.
                    SoccerCheckoutBetStatus.ACCEPTED -> {
                        this@ViewHolder.buttonDelete.visibility = View.GONE
                        this@ViewHolder.buttonAddOddsChanged.visibility = View.GONE
                        this@ViewHolder.buttonDeleteOddsChanged.visibility = View.GONE
                    }
                    SoccerCheckoutBetStatus.REJECTED -> {
                        this@ViewHolder.buttonAddOddsChanged.visibility = View.GONE
                        this@ViewHolder.buttonDeleteOddsChanged.visibility = View.GONE
                        this@ViewHolder.buttonDelete.visibility = View.GONE
                    }
                }
            }
            // The label takes both the checkout status and the reason, so locked rows still get a
            // status text.
            textViewStatus.setupSoccerCartBetStatusLabel(
                odd.checkoutInfo?.betStatus,
                reason
            )
            // Listeners are set again on every bind so they capture the bet now shown, not one
            // from an earlier binding of this recycled holder. Both delete buttons lead to the
            // same callback.
            buttonDelete.setOnClickListener {
                onOddDeletionRequested(odd)
            }
            buttonDeleteOddsChanged.setOnClickListener {
                onOddDeletionRequested(odd)
            }
            buttonAddOddsChanged.setOnClickListener {
                onOddReAddingRequested(odd)
            }
            if (odd.checkoutInfo != null) {
                // With checkout info, the comparison is the cart multiplier minus updatedOdd. For
                // example, 2.00 − 2.20 = −0.20 shows the up arrow. This arrow gets no timed hide,
                // unlike the pre-checkout path.
                val multipleDiff =
                    odd.checkoutInfo?.updatedOdd?.let { odd.multiplier.minus(it) } ?: BigDecimal.ZERO
                // The arrow is hidden first so a zero difference leaves no arrow from a previous
                // binding.
                imageViewMultiplierDiff.visibility = View.INVISIBLE
                if (multipleDiff > BigDecimal.ZERO) {
                    imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
                    imageViewMultiplierDiff.visibility = View.VISIBLE
                } else if (multipleDiff < BigDecimal.ZERO) {
                    imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_up_24)
                    imageViewMultiplierDiff.visibility = View.VISIBLE
                }
            } else {
                // A bet is identified in the shared store by its fixture and odd id.
                val key = FixtureOddKey(
                    fixtureId = odd.fixtureId,
                    oddId = odd.odd.id
                )
                // The previous multiplier minus the current one. A stored 2.20 and a current 2.00
                // give 0.20, which shows the down arrow. When getDifference returns null, the
                // difference counts as zero and no arrow is set.
                val multipleDiff =
                    betsMultiplierDiffStorage.getDifference(key)?.minus(odd.multiplier) ?: BigDecimal.ZERO
                // The store is updated only after the difference is computed, so the next bind
                // compares against this multiplier.
                betsMultiplierDiffStorage.setDifference(key, odd.multiplier)
                if (multipleDiff > BigDecimal.ZERO) {
                    imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
                    imageViewMultiplierDiff.visibility = View.VISIBLE
                    // Removing any pending hide before posting restarts the 3000 ms window. With
                    // repeated changes, an earlier hide cannot cut the newest arrow short.
                    handler.removeCallbacks(cleanDrawable)
                    handler.postDelayed(cleanDrawable, 3000)
                } else if (multipleDiff < BigDecimal.ZERO) {
                    imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_up_24)
                    imageViewMultiplierDiff.visibility = View.VISIBLE
                    handler.removeCallbacks(cleanDrawable)
                    handler.postDelayed(cleanDrawable, 3000)
                }
            }
            // Tapping the row opens editing only for bets that have not reached checkout. Once
            // checkout info exists, the tap does nothing.
            itemView.setOnClickListener {
                if (odd.checkoutInfo == null) onOddEditingRequested(odd)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_soccer_solo_bet, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(odds[position])
    }

    override fun getItemCount(): Int {
        return odds.size
    }

    /**
     * Stores the given list as it is and redraws every row without diffing. Each redraw also runs
     * the multiplier comparison for every pre-checkout row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateOdds(newOdds: List<SoccerBet>) {
        odds = newOdds
        notifyDataSetChanged()
    }
}
