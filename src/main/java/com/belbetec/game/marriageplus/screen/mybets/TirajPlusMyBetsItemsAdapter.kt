/*
 * Shows a list of TirajMixBet entries in a RecyclerView, one row per bet with two numbers, their
 * lottery names and draw times, the stake and the prize. Assigning any of the three public
 * properties rebinds every row. The inner ViewHolder reads the adapter's current currency and
 * checkoutType each time it binds, so those values apply to every row, not only new ones.
 */
package com.belbetec.game.marriageplus.screen.mybets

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
import com.belbetec.game.marriageplus.R
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView
import com.belbetec.util.setBackgroundTint

import java.math.BigDecimal

class TirajPlusMyBetsItemsAdapter : RecyclerView.Adapter<TirajPlusMyBetsItemsAdapter.ViewHolder>() {

    /**
     * Rows read this only when they bind, so the setter rebinds all rows to apply a new currency.
     */
    var currency: CurrencyViewCurrency = CurrencyViewCurrency.Currency()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Past shows the prize columns in every row; any other value hides them.
     */
    var checkoutType: CheckoutType = CheckoutType.Past
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Each new list triggers a full refresh with no diffing, and positions index straight into
     * this list.
     */
    var items: List<TirajMixBet> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_marriage_plus_my_bet_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position is always below items.size, since getItemCount reports that size.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Declared inner so that bind can read the adapter's currency and checkoutType.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up once per holder and reused each time it is rebound.
         */
        private val textViewNumber1: TextView = itemView.findViewById(R.id.textViewNumber1)
        private val textViewNumber2: TextView = itemView.findViewById(R.id.textViewNumber2)
        private val textViewLotteryName1: TextView = itemView.findViewById(R.id.textViewLotteryName1)
        private val textViewLotteryName2: TextView = itemView.findViewById(R.id.textViewLotteryName2)
        private val textViewLotteryDate1: TextView = itemView.findViewById(R.id.textViewLotteryDate1)
        private val textViewLotteryDate2: TextView = itemView.findViewById(R.id.textViewLotteryDate2)
        private val textViewAmount: TextView = itemView.findViewById(R.id.textViewPoints)
        private val textViewPrize: TextView = itemView.findViewById(R.id.textViewPrize)
        private val viewCurrencyPrize: CurrencyView = itemView.findViewById(R.id.viewCurrencyPrize)

        fun bind(item: TirajMixBet) {

            // Both number views get the BORLETTE colour, whatever the bet.
            textViewNumber1.setBackgroundTint(GameType.BORLETTE.colorRes)
            textViewNumber2.setBackgroundTint(GameType.BORLETTE.colorRes)
            textViewNumber1.text = item.numberBet1.value
            textViewNumber2.text = item.numberBet2.value


            // A null lotteryBet1 makes the safe call yield null, which is given to orElse with
            // "--".
            textViewLotteryName1.text = item.lotteryBet1?.name.orElse("--")
            textViewLotteryName2.text = item.lotteryBet2?.name.orElse("--")
            textViewAmount.text = item.amount.orZero().toMoneyFlooredFormat()

            val dateTime1FromServer = item.lotteryBet1?.drawTime
            val dateTime2FromServer = item.lotteryBet2?.drawTime

            // Both branches set the text, so a recycled row never keeps an earlier bet's date.
            if (dateTime1FromServer != null) {
                textViewLotteryDate1.text = TIRAJ_MIX_DATE_TIME_FORMATTER.format(dateTime1FromServer)
            } else {
                textViewLotteryDate1.text = ""
            }

            if (dateTime2FromServer != null) {
                textViewLotteryDate2.text = TIRAJ_MIX_DATE_TIME_FORMATTER.format(dateTime2FromServer)
            } else {
                textViewLotteryDate2.text = ""
            }

            // A missing checkoutInfo or prize counts as zero.
            val checkoutInfoPrize = item.checkoutInfo?.prize.orZero()

            // Visibility is set in both branches because holders are recycled.
            if (checkoutType == CheckoutType.Past) {
                textViewPrize.visibility = View.VISIBLE
                viewCurrencyPrize.visibility = View.VISIBLE
            } else {
                textViewPrize.visibility = View.GONE
                viewCurrencyPrize.visibility = View.GONE
            }
            // A null checkoutInfo or status is passed on as NEW.
            setupPayoutCurrency(
                currency,
                viewCurrencyPrize,
                item.checkoutInfo?.status.orElse(TirajMixCheckoutStatus.NEW),
                checkoutInfoPrize
            )

            // Only a prize above zero is formatted. For example, 0 or a missing prize shows "-",
            // and 12.5 is shown in floored money format.
            textViewPrize.text = when {
                checkoutInfoPrize > BigDecimal.ZERO -> checkoutInfoPrize.toMoneyFlooredFormat()
                else -> "-"
            }
        }
    }
}
