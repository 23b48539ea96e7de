/*
 * Shows roulette result rows in a RecyclerView, with one layout per row kind. getItemViewType
 * returns each row's itemType, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder passes the row and the current rouletteType to that holder's bind. All holders
 * share the adapter's currency and rouletteType.
 */
package com.belbetec.game.roulette.results

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.game.roulette.R
import com.belbetec.game.roulette.game.RouletteType
import com.belbetec.game.roulette.model.displayName
import java.math.BigDecimal

class RouletteResultsAdapter(
    val currency: CurrencyViewCurrency,
    val items: List<RouletteResultItem>
) : RecyclerView.Adapter<RouletteResultsAdapter.ViewHolder>() {

    /**
     * This is read at bind time, so setting it only affects rows bound after the change; rows
     * already on screen keep the old colours and names until they are rebound.
     */
    var rouletteType: RouletteType = RouletteType.Regular

    /**
     * A common base lets onBindViewHolder call bind without knowing which row kind the holder
     * shows.
     */
    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(rouletteType: RouletteType, item: RouletteResultItem)
    }

    class ViewHolderWinningNumber(
        itemView: View
    ) : ViewHolder(itemView) {

        private val textViewWinningNumber = itemView.findViewById<TextView>(R.id.textViewWinningNumber)

        override fun bind(rouletteType: RouletteType, item: RouletteResultItem) {
            // The cast holds because this holder is only created for TYPE_WINNING_NUMBER, which
            // only WinningNumber items report.
            item as RouletteResultItem.WinningNumber

            textViewWinningNumber.text = item.rouletteNumber.number

            val context = itemView.context
            // The colour comes back as a resource id, which is resolved through the context and
            // applied as a tint over the existing background.
            val color = rouletteType.numbersMeta.color(item.rouletteNumber).resultsBackgroundColor
            textViewWinningNumber.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
        }
    }

    /**
     * It is an inner class so that bind can read the adapter's currency.
     */
    inner class ViewHolderPrize(
        itemView: View
    ) : ViewHolder(itemView) {

        private val textViewPrize = itemView.findViewById<TextView>(R.id.textViewPrize)
        private val textViewCurrency = itemView.findViewById<TextView>(R.id.textViewCurrency)

        override fun bind(rouletteType: RouletteType, item: RouletteResultItem) {
            item as RouletteResultItem.Prize

            textViewPrize.text = item.prize.toMoneyFormat()

            // In points mode this shows the fixed symbol P instead of the currency's string.
            textViewCurrency.text = when (currency) {
                is CurrencyViewCurrency.Currency -> currency.currency
                CurrencyViewCurrency.Points -> "P"
            }

            // Both branches set a size because a recycled holder would otherwise keep the previous
            // row's size. getDimension already returns pixels, so the unit is PX to avoid scaling
            // the value twice.
            if (item.bigSize)
                textViewPrize.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewPrize.resources.getDimension(R.dimen.roulette_prize_big))
            else
                textViewPrize.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewPrize.resources.getDimension(R.dimen.roulette_prize_small))
        }
    }

    class ViewHolderHeader(
        itemView: View
    ) : ViewHolder(itemView) {
        /**
         * The header layout is static, so there is nothing to bind.
         */
        override fun bind(rouletteType: RouletteType, item: RouletteResultItem) {
        }
    }

    class ViewHolderBet(
        itemView: View
    ) : ViewHolder(itemView) {
        private val textViewBet = itemView.findViewById<TextView>(R.id.textViewBet)
        private val textViewAmount = itemView.findViewById<TextView>(R.id.textViewAmount)
        private val textViewNumber = itemView.findViewById<TextView>(R.id.textViewNumber)
        private val textViewPrize = itemView.findViewById<TextView>(R.id.textViewPrize)

        override fun bind(rouletteType: RouletteType, item: RouletteResultItem) {
            item as RouletteResultItem.Bet

            textViewBet.text =  item.bet.displayName(rouletteType)
            textViewAmount.text = item.bet.amount.toMoneyFormat()
            // A winning bet shows its multiplier and a losing one shows 0: a prize of 0 gives "0",
            // and a prize above zero with multiplier 35 gives "35".
            textViewNumber.text = if (item.bet.prize > BigDecimal.ZERO) item.bet.multiplier.toString() else "0"
            textViewPrize.text = item.bet.prize.toMoneyFormat()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }

    /**
     * Each view type maps to exactly one layout, and any value outside the four constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            RouletteResultItem.TYPE_WINNING_NUMBER -> {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.item_roulette_results_winning_number, parent, false)
                ViewHolderWinningNumber(root)
            }
            RouletteResultItem.TYPE_PRIZE -> {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.item_roulette_results_prize, parent, false)
                ViewHolderPrize(root)
            }
            RouletteResultItem.TYPE_HEADER -> {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.item_roulette_results_header, parent, false)
                ViewHolderHeader(root)
            }
            RouletteResultItem.TYPE_BET -> {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.item_roulette_results_bet, parent, false)
                ViewHolderBet(root)
            }
            else -> throw RuntimeException("Wrong item type.")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(rouletteType, items[position])
    }
}
