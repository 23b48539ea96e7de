/*
 * Displays roulette result items in a RecyclerView, choosing a layout and holder for each row from
 * the item's integer type. getItemViewType reports each item's itemType, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder passes the current rouletteType and the item
 * to that holder's bind. Each holder casts the item to the variant its layout expects, so an
 * item's type and its variant must match. rouletteType is read at bind time, so changing it
 * affects only rows bound afterwards unless the list is redrawn.
 */
package com.belbetec.roulette.results

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.toMoneyFormat
import com.belbetec.roulette.R
import com.belbetec.roulette.displayName
import com.belbetec.roulette.game.RouletteType
import java.math.BigDecimal

class RouletteResultsAdapter(val items: List<RouletteResultItem>) : RecyclerView.Adapter<RouletteResultsAdapter.ViewHolder>() {
    /**
     * Defaults to Regular; it supplies the number colours and bet names that the winning-number
     * and bet rows use.
     */
    var rouletteType : RouletteType = RouletteType.Regular

    override fun getItemViewType(position: Int): Int = items[position].itemType

    /**
     * viewType is the value returned by getItemViewType, so it is one of the four
     * RouletteResultItem constants; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {
            RouletteResultItem.TYPE_WINNING_NUMBER -> ViewHolderWinningNumber(LayoutInflater.from(parent.context).inflate(R.layout.item_roulette_results_winning_number, parent, false))
            RouletteResultItem.TYPE_PRIZE -> ViewHolderPrize(LayoutInflater.from(parent.context).inflate(R.layout.item_roulette_results_prize, parent, false))
            RouletteResultItem.TYPE_HEADER -> ViewHolderHeader(LayoutInflater.from(parent.context).inflate(R.layout.item_roulette_results_header, parent, false))
            RouletteResultItem.TYPE_BET -> ViewHolderBet(LayoutInflater.from(parent.context).inflate(R.layout.item_roulette_results_bet, parent, false))
            else -> throw RuntimeException("Wrong item type.")
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(rouletteType, items[position])

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(rouletteType : RouletteType, item: RouletteResultItem)
    }

    class ViewHolderWinningNumber(itemView: View) : ViewHolder(itemView) {
        private val textViewWinningNumber: TextView = itemView.findViewById(R.id.textViewWinningNumber)

        override fun bind(rouletteType : RouletteType, item: RouletteResultItem) {
            // The cast throws ClassCastException if an item's itemType does not match its variant.
            val data = item as RouletteResultItem.WinningNumber
            val rouletteNumber = data.rouletteNumber

            textViewWinningNumber.text = rouletteNumber.number
            // The background tint comes from the colour resource that the roulette type's metadata
            // assigns to this number, resolved against the row's context.
            textViewWinningNumber.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemView.context, rouletteType.numbersMeta.color(rouletteNumber).resultsBackgroundColor)))
        }
    }

    class ViewHolderPrize(itemView: View) : ViewHolder(itemView) {
        private val textViewPrize: TextView = itemView.findViewById(R.id.textViewPrize)

        override fun bind(rouletteType : RouletteType,item: RouletteResultItem) {
            val data = item as RouletteResultItem.Prize

            textViewPrize.text = data.prize.toMoneyFormat()
            // bigSize picks between two dimension resources; getDimension returns pixels, hence
            // COMPLEX_UNIT_PX.
            if (data.bigSize) {
                textViewPrize.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewPrize.resources.getDimension(R.dimen.roulette_prize_big))
            } else {
                textViewPrize.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewPrize.resources.getDimension(R.dimen.roulette_prize_small))
            }
        }
    }

    class ViewHolderHeader(itemView: View) : ViewHolder(itemView) {
        /**
         * The header layout is static, so there is nothing to bind.
         */
        override fun bind(rouletteType : RouletteType,item: RouletteResultItem) = Unit
    }

    class ViewHolderBet(itemView: View) : ViewHolder(itemView) {
        private val textViewBet: TextView = itemView.findViewById(R.id.textViewBet)
        private val textViewAmount: TextView = itemView.findViewById(R.id.textViewAmount)
        private val textViewNumber: TextView = itemView.findViewById(R.id.textViewNumber)
        private val textViewPrize: TextView = itemView.findViewById(R.id.textViewPrize)

        override fun bind(rouletteType : RouletteType,item: RouletteResultItem) {
            val data = item as RouletteResultItem.Bet

            val bet = data.bet

            textViewBet.text = bet.displayName(rouletteType)
            textViewAmount.text = bet.amount.toMoneyFormat()
            // Shows the multiplier only for a winning bet; a prize of zero or less shows "0", so
            // prize 0 gives "0" whatever the multiplier.
            textViewNumber.text = if (bet.prize > BigDecimal.ZERO) bet.multiplier.toString() else "0"
            textViewPrize.text = bet.prize.toMoneyFormat()
        }
    }
}
