/*
 * Binds paged Tiraj Plus checkouts into list rows, each showing creation time, total, prize, two
 * draw names and a nested list of bets. PagingDataAdapter diffs incoming pages with DiffEvaluator,
 * onCreateViewHolder inflates a row, and ViewHolder.bind fills it from one checkout. The
 * constructor's checkoutType decides which prize and label views are visible. The shared currency
 * is copied into each nested adapter at bind time, so changing it rebinds every row.
 */
package com.belbetec.game.marriageplus.screen.mybets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.DRAW_ISSUED_DATE_TIME_FORMATTER
import com.belbetec.base.util.LOTTERY_DRAW_TIME_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.game.marriageplus.R
import com.belbetec.game.marriageplus.model.MarriagePlusCheckoutDetails
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView
import java.math.BigDecimal

class TirajPlusMyBetsAdapter(
    private val checkoutType: CheckoutType,
) : PagingDataAdapter<MarriagePlusCheckoutDetails, TirajPlusMyBetsAdapter.ViewHolder>(DiffEvaluator) {

    object DiffEvaluator : DiffUtil.ItemCallback<MarriagePlusCheckoutDetails>() {
        override fun areItemsTheSame(
            oldItem: MarriagePlusCheckoutDetails,
            newItem: MarriagePlusCheckoutDetails
        ): Boolean {
            // Rows are matched by id, so a checkout whose fields change is updated in place rather
            // than removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: MarriagePlusCheckoutDetails,
            newItem: MarriagePlusCheckoutDetails
        ): Boolean {
            // Content equality uses ==, so whether a row redraws depends on how
            // MarriagePlusCheckoutDetails defines equals.
            return oldItem == newItem
        }
    }

    /**
     * Each bind copies this value into its nested bets adapter, so rows already on screen would
     * keep the old currency without this full rebind.
     */
    var currency: CurrencyViewCurrency = CurrencyViewCurrency.Currency()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_marriage_plus_my_bet,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet; such a holder is left as
        // it was.
        getItem(position)?.let {
                holder.bind(it)
            }
    }

    /**
     * The holder is inner so bind can read the adapter's checkoutType and current currency; the
     * views are looked up once and reused across recycles.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textViewLottery1Name: TextView = itemView.findViewById(R.id.textViewLottery1Name)
        private val textViewLottery2Name: TextView = itemView.findViewById(R.id.textViewLottery2Name)
        private val recyclerViewBets: RecyclerView = itemView.findViewById(R.id.recyclerViewBets)
        private val textViewTotal: TextView = itemView.findViewById(R.id.textViewTotal)
        private val textViewLabelPrize: TextView = itemView.findViewById(R.id.textViewLabelPrize)
        private val textViewPrize: TextView = itemView.findViewById(R.id.textViewPrize)
        private val textViewLabelAmount: TextView = itemView.findViewById(R.id.textViewLabelAmount)
        private val textViewTicketDate: TextView = itemView.findViewById(R.id.textViewMatchColumnRight)
        private val viewCurrencyPrize: CurrencyView = itemView.findViewById(R.id.viewCurrencyPrize)

        fun bind(item: MarriagePlusCheckoutDetails) {
            textViewTicketDate.text = DRAW_ISSUED_DATE_TIME_FORMATTER.format(item.created)
            // A fresh layout manager and nested adapter are made on every bind, so a recycled
            // holder never shows the bets of its previous checkout.
            recyclerViewBets.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            recyclerViewBets.adapter = TirajPlusMyBetsItemsAdapter().apply {
                this.checkoutType = this@TirajPlusMyBetsAdapter.checkoutType
                this.currency = this@TirajPlusMyBetsAdapter.currency
                items = item.map()
            }

            textViewTotal.text = item.amount.toMoneyFormat()
            // The prize amount only shows for past checkouts; its text and colour below are still
            // set while it is hidden.
            if (checkoutType == CheckoutType.Past) {
                textViewPrize.visibility = View.VISIBLE
            } else {
                textViewPrize.visibility = View.GONE
            }

            // A null prize counts as zero: a positive prize is shown in green, and zero or null
            // shows "-" in the dark text colour.
            if (item.prize.orZero() > BigDecimal.ZERO) {
                textViewPrize.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.belbetec.common.R.color.cool_green
                    )
                )
                textViewPrize.text = item.prize?.toMoneyFlooredFormat()
            } else {
                textViewPrize.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.belbetec.game.tirajbase.R.color.tiraj_mix_text_dark
                    )
                )
                textViewPrize.text = "-"
            }

            // Status falls back to NEW and prize to zero, so the payout currency view always gets
            // non-null values.
            setupPayoutCurrency(
                currency,
                viewCurrencyPrize,
                item.status.orElse(TirajMixCheckoutStatus.NEW),
                item.prize.orZero()
            )

            // Live checkouts hide the amount and prize labels and the prize currency view; Past
            // shows them.
            if (checkoutType == CheckoutType.Live) {
                textViewLabelAmount.visibility = View.GONE
                textViewLabelPrize.visibility = View.GONE
                viewCurrencyPrize.visibility = View.GONE
            } else {
                textViewLabelAmount.visibility = View.VISIBLE
                textViewLabelPrize.visibility = View.VISIBLE
                viewCurrencyPrize.visibility = View.VISIBLE
            }

            // Bets are ordered by draw1's display time, and the earliest bet supplies both header
            // names from its draw1 and draw2. For example, with bets at 18:00 and 12:00, the 12:00
            // bet labels the header. With no bets, both names read "-".
            item.bets.sortedBy { it.draw1.drawDate.displayDrawDateTimeUtc }.let { sortedBets ->
                sortedBets.getOrNull(0)?.let {
                    textViewLottery1Name.text = "${it.draw1.lottery.name} ${
                        LOTTERY_DRAW_TIME_FORMATTER.format(it.draw1.drawDate.displayDrawDateTimeUtc)
                    }"
                } ?: kotlin.run {
                    textViewLottery1Name.text = "-"
                }
                sortedBets.getOrNull(0)?.let {
                    textViewLottery2Name.text = "${it.draw2.lottery.name} ${
                        LOTTERY_DRAW_TIME_FORMATTER.format(it.draw2.drawDate.displayDrawDateTimeUtc)
                    }"
                } ?: kotlin.run {
                    textViewLottery2Name.text = "-"
                }
            }
        }
    }
}
