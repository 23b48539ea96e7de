/*
 * Shows each bet of a solo soccer checkout as one live-bet row in a RecyclerView.
 * onCreateViewHolder inflates the row and onBindViewHolder hands the bet at that position to
 * ViewHolder.bind. bind maps the bet's odd details through SoccerOddMapper against the shared
 * ticket, fills the text fields, then calls setupCashOutButton and setupPayoutCurrency and finally
 * attaches the click listener. The account currency, the bet list, the ticket and the cash-out
 * callback are fixed at construction and shared by every holder.
 */
package com.belbetec.game.soccer.screen.mybets.solo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.currency.CurrencyViewCurrency.Points
import com.belbetec.common.util.toMoneyDecimalFormat
import com.belbetec.common.util.toMoneyFormat
import com.belbetec.common.util.toMultiplierFormat
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.mapper.SoccerOddMapper
import com.belbetec.game.soccer.screen.mybets.adapter.setupSoccerBetStatusLabelForCurrentBets
import com.belbetec.game.soccer.screen.mybets.model.SoccerSoloCheckoutDetails
import com.belbetec.playerapp.base.api.model.soccer.SoccerCashOutStatus
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus.ACCEPTED
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus.CASHED_OUT
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus.CONFIRMING_ODD
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus.ODD_CHANGED
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus.PROCESSED
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus.REFUNDED
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus.REJECTED
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus.UNKNOWN
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView
import com.belbetec.util.orElse
import com.belbetec.util.orZero
import java.math.BigDecimal

/**
 * Both getItemCount and onBindViewHolder read items directly, so count and row content only agree
 * while that list stays unchanged.
 */
class SoccerMyBetsSoloBetCurrentAdapter(
    private val currency: CurrencyViewCurrency,
    private val items: List<SoccerSoloCheckoutDetails.Bet>,
    private val ticket: SoccerSoloCheckoutDetails,
    private val soccerOddMapper: SoccerOddMapper,
    private val onCashOutRequested: (Long) -> Unit,
) : RecyclerView.Adapter<SoccerMyBetsSoloBetCurrentAdapter.ViewHolder>() {

    //region Adapter methods

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        LayoutInflater.from(parent.context).inflate(R.layout.item_soccer_my_bet_live, parent, false)
            .let(::ViewHolder)

    /**
     * Binding keeps no per-position state in the adapter; everything shown comes from the bet and
     * is rewritten by bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(soccerMyBet = items[position])
    }

    override fun getItemCount(): Int = items.size

    //endregion

    //region Inner classes

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * This field is tied to the textViewReceiptNote view and receives the mapped receiptNote.
         */
        private val textViewOddName: TextView = itemView.findViewById(R.id.textViewReceiptNote)
        private val textViewOddMultiplier: TextView = itemView.findViewById(R.id.textViewOddMultiplier)
        private val textViewOddInfo: TextView = itemView.findViewById(R.id.textViewOddInfo)
        private val textViewOddGroup: TextView = itemView.findViewById(R.id.textViewOddGroup)
        private val textViewOddPoints: TextView = itemView.findViewById(R.id.textViewOddPoints)
        private val textViewOddGain: TextView = itemView.findViewById(R.id.textViewOddGain)
        private val textViewPayoutLabel: TextView = itemView.findViewById(R.id.textViewPayoutLabel)
        private val textViewStatus: TextView = itemView.findViewById(R.id.textViewStatus)
        private val buttonCashOut: View = itemView.findViewById(R.id.buttonCashOut)
        private val buttonCashOutText: TextView = itemView.findViewById(R.id.buttonCashOutText)
        private val viewCurrencyPayout: CurrencyView = itemView.findViewById(R.id.viewCurrencyPayout)
        private val viewCurrencyCashOut: CurrencyView = itemView.findViewById(R.id.viewCurrencyCashOut)

        /**
         * Every view is rewritten on each call, because a recycled holder still shows whatever its
         * previous bet set.
         */
        fun bind(soccerMyBet: SoccerSoloCheckoutDetails.Bet) {
            // The mapper is an extension on the ticket, reached through with. Its Bet arguments
            // are positional, so their order, including awayScore before homeScore, must match the
            // constructor.
            val oddInfo = with(soccerOddMapper) {
                // A null mapping clears the texts, hides the cash-out button and drops its click
                // listener before returning, so nothing from this holder's previous item remains.
                ticket.map(
                    SoccerOddMapper.Bet(
                        soccerMyBet.oddDetails.market,
                        soccerMyBet.oddDetails.outcome,
                        soccerMyBet.oddDetails.total,
                        soccerMyBet.status,
                        soccerMyBet.oddDetails.awayScore,
                        soccerMyBet.oddDetails.homeScore,
                        soccerMyBet.oddDetails.margin,
                        soccerMyBet.oddDetails.playerName,
                    ),
                )
            } ?: run {
                textViewOddName.text = null
                textViewOddGroup.text = null
                textViewOddInfo.text = null
                textViewOddMultiplier.text = null
                textViewOddPoints.text = null
                textViewOddGain.text = null
                buttonCashOut.isVisible = false
                buttonCashOut.isEnabled = false
                viewCurrencyCashOut.isVisible = false
                buttonCashOut.setOnClickListener(null)
                return
            }

            textViewOddName.setText(oddInfo.receiptNote)
            textViewOddGroup.setText(oddInfo.market)
            textViewOddInfo.setText(oddInfo.regulationInfo)

            // A cashed-out bet shows the multiplier it was cashed out at, and any other bet shows
            // its updated odd. A null multiplier sets null text and so clears the view.
            textViewOddMultiplier.setText(
                when (soccerMyBet.status) {
                    CASHED_OUT -> soccerMyBet.cashOutMultiplier?.toMultiplierFormat()
                    else -> soccerMyBet.updatedOdd?.toMultiplierFormat()
                }
            )

            textViewOddPoints.setText(
                soccerMyBet.amount.toMoneyFormat()
            )
            val cashedOutAmount = soccerMyBet.cashedOutAmount
            textViewOddGain.setText(
                when (soccerMyBet.status) {
                    // A missing cashed-out amount falls back to the literal "0.00".
                    CASHED_OUT -> cashedOutAmount?.toMoneyDecimalFormat().orElse("0.00")
                    REFUNDED -> soccerMyBet.amount.toMoneyFormat()
                    // This when has no else branch, so it covers every status. A new status will
                    // not compile until it gets a branch here and in setupPayoutCurrency.
                    ODD_CHANGED,
                    ACCEPTED -> {
                        // The potential win is the stake times the updated odd, with a missing odd
                        // counted as zero. For example, a stake of 10 at odd 2.5 gives 25 before
                        // formatting, and a null odd gives 0.
                        val winAmount = soccerMyBet.amount * soccerMyBet.updatedOdd.orZero()
                        winAmount.toMoneyDecimalFormat()
                    }
                    REJECTED,
                    UNKNOWN,
                    CONFIRMING_ODD,
                    PROCESSED -> "0.00"
                }
            )

            // The cash-out state is set from cashOutStatus alone, independent of the bet status
            // handled above.
            setupCashOutButton(
                cashOutButton = buttonCashOut,
                cashOutCurrency = viewCurrencyCashOut,
                cashOutTextView = buttonCashOutText,
                soccerMyBet = soccerMyBet,
            )

            textViewStatus.setupSoccerBetStatusLabelForCurrentBets(soccerMyBet.status)
            setupPayoutCurrency(
                currencyView = viewCurrencyPayout,
                prize = soccerMyBet.prize.orZero(),
                status = soccerMyBet.status,
            )

            // In the DISABLED and LOCKED states the button is disabled, so touches do not reach
            // this listener. Each bind replaces the listener, so it always reports the id of the
            // bet now shown.
            buttonCashOut.setOnClickListener {
                onCashOutRequested(soccerMyBet.id)
            }
        }

        /**
         * The checks run in order. A Points account always shows Points, a positive prize shows
         * the account currency, and otherwise the status decides. For example, with a non-Points
         * currency and zero prize, REFUNDED shows Points, while the same bet with prize 5 shows
         * the account currency.
         */
        private fun setupPayoutCurrency(
            currencyView: CurrencyView,
            status: SoccerCheckoutBetStatus,
            prize: BigDecimal,
        ) {
            when {
                currency is Points -> currencyView.setCurrency(Points)
                // A null prize arrives here as zero through orZero, so it falls through to the
                // status branch.
                prize > BigDecimal.ZERO -> currencyView.setCurrency(currency)
                else -> currencyView.setCurrency(
                    when (status) {
                        CASHED_OUT,
                        REJECTED,
                        ODD_CHANGED,
                        ACCEPTED,
                        CONFIRMING_ODD,
                        PROCESSED -> currency
                        // Only these two statuses switch a zero-prize payout to Points.
                        REFUNDED,
                        UNKNOWN -> Points
                    }
                )
            }
        }

        /**
         * This method sets visibility, the enabled flag, the currency, the text and the trailing
         * icon for the three cash-out states.
         */
        private fun setupCashOutButton(
            cashOutButton: View,
            cashOutCurrency: CurrencyView,
            cashOutTextView: TextView,
            soccerMyBet: SoccerSoloCheckoutDetails.Bet,
        ) {
            when (soccerMyBet.cashOutStatus) {
                SoccerCashOutStatus.ACTIVE -> {
                    cashOutButton.isVisible = true
                    cashOutButton.isEnabled = true
                    // The cash-out currency is set again on every ACTIVE bind, so a view reused
                    // from another row cannot keep a stale value.
                    cashOutCurrency.setCurrency(currency)
                    cashOutCurrency.isVisible = true

                    // The formatted cash-out amount is inserted into the
                    // soccer_button_cashout_with_amount string resource.
                    cashOutTextView.setText(
                        itemView
                            .context
                            .getString(
                                R.string.soccer_button_cashout_with_amount,
                                soccerMyBet.cashOutAmount?.toMoneyDecimalFormat()
                            )
                    )
                    // This clears the lock icon that a LOCKED bind may have left on this recycled
                    // view.
                    cashOutTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                // In the DISABLED state the text and icon are left as they were, since the whole
                // button is hidden.
                SoccerCashOutStatus.DISABLED -> {
                    cashOutButton.isVisible = false
                    cashOutCurrency.isVisible = false
                    cashOutButton.isEnabled = false
                }
                // In the LOCKED state the button stays visible but disabled, shows the plain
                // cash-out label without an amount or currency, and puts a lock icon at the end
                // position.
                SoccerCashOutStatus.LOCKED -> {
                    cashOutButton.isVisible = true
                    cashOutCurrency.isVisible = false
                    cashOutButton.isEnabled = false

                    cashOutTextView.setText(itemView.context.getString(R.string.soccer_button_cashout))
                    cashOutTextView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(
                            itemView.context,
                            com.belbetec.common.R.drawable.ic_lock_filled
                        ),
                        null
                    )
                }
            }
        }
    }

    //endregion
}
