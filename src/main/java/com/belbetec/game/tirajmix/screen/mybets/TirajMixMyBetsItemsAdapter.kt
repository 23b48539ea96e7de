/*
 * Renders a list of TirajMix bets in a RecyclerView, one row per bet, showing both bet numbers,
 * their lottery names and draw times, the stake and, for past checkouts only, the prize. Assigning
 * currency, checkoutType or items triggers a full rebind. The inner view holder reads currency and
 * checkoutType from the adapter at bind time, so every visible row picks up the latest values.
 * onCreateViewHolder inflates and caches a row's views, and onBindViewHolder passes the bet at
 * that position to bind.
 */
package com.belbetec.game.tirajmix.screen.mybets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.TIRAJ_MIX_DATE_TIME_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.config.GameType
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.game.tirajmix.R
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView
import com.belbetec.util.setBackgroundTint

import java.math.BigDecimal

class TirajMixMyBetsItemsAdapter
    : RecyclerView.Adapter<TirajMixMyBetsItemsAdapter.ViewHolder>() {

    var currency: CurrencyViewCurrency = CurrencyViewCurrency.Currency()
        set(value) {
            field = value
            // Every row is rebound because each holder reads this value inside bind, and no
            // per-item diff is computed.
            notifyDataSetChanged()
        }

    // Past makes bind show the prize text and currency view, and any other value hides both.
    var checkoutType: CheckoutType = CheckoutType.Past
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var items: List<TirajMixBet> = emptyList()
        set(value) {
            field = value
            // onBindViewHolder indexes this list directly, so adapter positions are exactly its
            // indices.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false so the parent's layout params apply while RecyclerView itself
        // attaches the row.
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_tiraj_mix_my_bet_item,
                parent,
                false
            )
        return ViewHolder(view)

    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(items[position])
    }

    override fun getItemCount() =
        items.size

    // Declared inner so bind can read the adapter's current currency and checkoutType.
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textViewNumber1: TextView = itemView.findViewById(R.id.textViewNumber1)
        
        private val textViewNumber2: TextView = itemView.findViewById(R.id.textViewNumber2)

        private val textViewLotteryName1: TextView = itemView.findViewById(R.id.textViewLotteryName1)
        
        private val textViewLotteryName2: TextView = itemView.findViewById(R.id.textViewLotteryName2)

        private val textViewLotteryDate1: TextView = itemView.findViewById(R.id.textViewLotteryDate1)

        private val textViewLotteryDate2: TextView = itemView.findViewById(R.id.textViewLotteryDate2)

        /**
         * Shows the bet amount, although its view id is textViewPoints.
         */
        private val textViewAmount: TextView = itemView.findViewById(R.id.textViewPoints)

        private val textViewPrize: TextView= itemView.findViewById(R.id.textViewPrize)

        private val viewCurrencyPrize: CurrencyView = itemView.findViewById(R.id.viewCurrencyPrize)

        fun bind(item: TirajMixBet) {
            // The tint is reapplied on each bind, so recycled rows always carry the same colour.
            textViewNumber1.setBackgroundTint(GameType.BORLETTE.colorRes)
            textViewNumber2.setBackgroundTint(GameType.BORLETTE.colorRes)

            textViewNumber1.text = item.numberBet1.value
            textViewNumber2.text = item.numberBet2.value
            textViewLotteryName1.text = orElse(item.lotteryBet1?.name, "--")
            textViewLotteryName2.text = orElse(item.lotteryBet2?.name, "--")

            textViewAmount.text = item.amount.orZero().toMoneyFlooredFormat()
            val chooseDate = item.lotteryBet1?.drawTime
            val chooseDate2 = item.lotteryBet2?.drawTime

            // A missing draw time clears the text, so a recycled row never keeps an earlier bet's
            // date.
            if (chooseDate != null) {
                textViewLotteryDate1.text = TIRAJ_MIX_DATE_TIME_FORMATTER.format(chooseDate)
            } else {
                textViewLotteryDate1.text = ""
            }
            if (chooseDate2 != null) {
                textViewLotteryDate2.text = TIRAJ_MIX_DATE_TIME_FORMATTER.format(chooseDate2)
            } else {
                textViewLotteryDate2.text = ""
            }

            val prize = item.checkoutInfo?.prize.orZero()

            // Visibility is set in both branches because holders are recycled between rows.
            when (checkoutType) {
                CheckoutType.Past -> {
                    textViewPrize.visibility = View.VISIBLE
                    viewCurrencyPrize.visibility = View.VISIBLE
                }
                else -> {
                    textViewPrize.visibility = View.GONE
                    viewCurrencyPrize.visibility = View.GONE
                }
            }

            // NEW is the orElse fallback given for the checkout status, passed along with the
            // prize computed above.
            setupPayoutCurrency(
                currency,
                viewCurrencyPrize,
                orElse(item.checkoutInfo?.status, TirajMixCheckoutStatus.NEW),
                prize
            )

            // Only a strictly positive prize is formatted: 12.5 gives its floored money text,
            // while 0 shows "-".
            textViewPrize.text = when (prize > BigDecimal.ZERO) {
                true -> prize.toMoneyFlooredFormat()
                else -> "-"
            }
        }
    }
}
