/*
 * Renders paged TirajMix checkouts as list cards, each holding a nested list of bets, the total,
 * the prize and the first two lottery draws. The adapter is fed PagingData and diffed by checkout
 * id and equality. Each bind passes the adapter's checkout type and currency down to a freshly
 * built inner adapter. Whether labels and prize widgets show depends on the checkout type being
 * Live or Past.
 */
package com.belbetec.game.tirajmix.screen.mybets

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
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
import com.belbetec.game.tirajmix.R
import com.belbetec.game.tirajmix.model.TirajMixCheckoutDetails
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView
import java.math.BigDecimal

class TirajMixMyBetsAdapter(
    private val checkoutType: CheckoutType
): PagingDataAdapter<TirajMixCheckoutDetails, TirajMixMyBetsAdapter.ViewHolder>(DiffEvaluator) {

    /**
     * Changing the currency redraws every row because each row formats amounts with it, and item
     * diffs would not notice the change.
     */
    var currency: CurrencyViewCurrency = CurrencyViewCurrency.Currency()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_tiraj_mix_my_bet, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null for a position whose page is not loaded yet; such a row is left
        // unbound.
        getItem(position)?.let(holder::bind)
    }

    /**
     * Rows are matched by id, so a checkout whose fields change is updated in place; content
     * comparison uses the model's equals.
     */
    object DiffEvaluator: DiffUtil.ItemCallback<TirajMixCheckoutDetails>() {
        override fun areItemsTheSame(
            oldItem: TirajMixCheckoutDetails,
            newItem: TirajMixCheckoutDetails
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: TirajMixCheckoutDetails,
            newItem: TirajMixCheckoutDetails
        ) = oldItem == newItem
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val textViewLottery1Name: TextView = itemView.findViewById(R.id.textViewLottery1Name)
        private val textViewLottery2Name: TextView = itemView.findViewById(R.id.textViewLottery2Name)
        private val recyclerViewBets: RecyclerView = itemView.findViewById(R.id.recyclerViewBets)
        private val textViewTotal: TextView = itemView.findViewById(R.id.textViewTotal)
        private val textViewLabelPrize: TextView = itemView.findViewById(R.id.textViewLabelPrize)
        private val textViewPrize: TextView = itemView.findViewById(R.id.textViewPrize)
        private val textViewLabelAmount: TextView = itemView.findViewById(R.id.textViewLabelAmount)
        private val textViewTicketDate: TextView = itemView.findViewById(R.id.textViewMatchColumnRight)
        private val viewCurrencyPrize: CurrencyView = itemView.findViewById(R.id.viewCurrencyPrize)

        /**
         * Each view is set on both branches of every condition because holders are recycled, and a
         * view left untouched would keep the previous checkout's state.
         */
        fun bind(item: TirajMixCheckoutDetails) {
            textViewTicketDate.text = DRAW_ISSUED_DATE_TIME_FORMATTER.format(item.created)
            recyclerViewBets.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            recyclerViewBets.adapter = TirajMixMyBetsItemsAdapter().apply {
                checkoutType = this@TirajMixMyBetsAdapter.checkoutType
                currency = this@TirajMixMyBetsAdapter.currency
                items = item.map()
            }
            textViewTotal.text = item.amount.toMoneyFormat()
            if (checkoutType == CheckoutType.Past) {
                textViewPrize.isVisible = true
            } else {
                textViewPrize.isVisible = false
            }
            // The prize shows in green with floored formatting only when it is non-null and
            // positive; e.g. a prize of 12.5 is shown, while 0 or null both show "-" in dark text.
            if (item.prize?.orZero()?.compareTo(BigDecimal.ZERO)?.let { it > 0 } == true) {
                textViewPrize.setTextColor(
                    ContextCompat.getColor(itemView.context, com.belbetec.common.R.color.cool_green)
                )
                textViewPrize.text = item.prize?.toMoneyFlooredFormat()
            } else {
                textViewPrize.setTextColor(
                    ContextCompat.getColor(itemView.context, com.belbetec.game.tirajbase.R.color.tiraj_mix_text_dark)
                )
                textViewPrize.text = "-"
            }

            // A missing status is treated as NEW and a missing prize as zero when the payout
            // currency view is configured.
            setupPayoutCurrency(
                currency,
                viewCurrencyPrize,
                item.status.orElse(TirajMixCheckoutStatus.NEW),
                item.prize.orZero()
            )
            // Live checkouts hide the amount and prize labels and the prize currency view; every
            // other type shows them.
            if (checkoutType == CheckoutType.Live) {
                textViewLabelAmount.isVisible = false
                textViewLabelPrize.isVisible = false
                viewCurrencyPrize.isVisible = false
            } else {
                textViewLabelAmount.isVisible = true
                textViewLabelPrize.isVisible = true
                viewCurrencyPrize.isVisible = true
            }

            // Only the first bet's solo bets are used, and sorting by UTC display draw time puts
            // the earliest draw in the first name slot.
            val soloBetsSortedByDrawDate = item.bets.firstOrNull()?.soloBets?.sortedBy {
                it.drawDate.displayDrawDateTimeUtc
            }

            // With no bets or fewer than two solo bets, each missing slot shows "-"; e.g. a single
            // solo bet fills the first name and leaves the second as "-".
            soloBetsSortedByDrawDate?.getOrNull(0)?.let { soloBet ->
                val date = LOTTERY_DRAW_TIME_FORMATTER.format(
                    soloBet.drawDate.displayDrawDateTimeUtc
                )
                textViewLottery1Name.text = "${soloBet.lottery.name} $date"
            } ?: run {
                textViewLottery1Name.text = "-"
            }

            soloBetsSortedByDrawDate?.getOrNull(1)?.let { soloBet ->
                val date = LOTTERY_DRAW_TIME_FORMATTER.format(
                    soloBet.drawDate.displayDrawDateTimeUtc
                )
                textViewLottery2Name.text = "${soloBet.lottery.name} $date"
            } ?: run {
                textViewLottery2Name.text = "-"
            }
        }
    }
}
