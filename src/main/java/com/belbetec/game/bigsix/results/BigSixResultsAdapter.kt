/*
 * Shows the results of a Big Six round in a RecyclerView as four kinds of row: header, winning
 * number, prize and bet. getItemViewType returns each item's itemType. onCreateViewHolder turns
 * that code into a layout and a holder subclass, and onBindViewHolder hands the item to that
 * holder's bind, which casts it to the RouletteResultItem subtype the code implies. The currency
 * and item list are set once in the constructor and are only read afterwards.
 */
package com.belbetec.game.bigsix.results

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.game.bigsix.R
import com.belbetec.game.bigsix.game.BigSixNumber

import java.math.BigDecimal

class BigSixResultsAdapter(val currency: CurrencyViewCurrency,
                           val items: List<RouletteResultItem>) : RecyclerView.Adapter<BigSixResultsAdapter.ViewHolder>() {

    /**
     * The itemType must be 1 to 4, or onCreateViewHolder throws. It also picks the holder that
     * later receives the item, so an itemType that does not match the item's subtype fails with a
     * ClassCastException in bind.
     */
    override fun getItemViewType(position: Int) = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 1 = winning number, 2 = prize, 3 = header, 4 = bet
        return when (viewType) {
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_bigsix_results_winning_number, parent, false)
                ViewHolderWinningNumber(view)
            }
            3 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_bigsix_results_header, parent, false)
                ViewHolderHeader(view)
            }
            4 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_bigsix_results_bet, parent, false)
                ViewHolderBet(view)
            }
            2 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_bigsix_results_prize, parent, false)
                ViewHolderPrize(view)
            }
            else -> throw RuntimeException("Wrong item type.")
        }
    }

    override fun getItemCount() = items.size

    /**
     * Binding is delegated entirely to the holder, so each row type keeps its own view lookups,
     * which are cached once per holder in its fields.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Each subclass casts the item in bind without checking, relying on getItemViewType and
     * onCreateViewHolder to have paired item and holder correctly.
     */
    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: RouletteResultItem)
    }

    /**
     * A header row's content comes only from its layout, so bind has nothing to set.
     */
    class ViewHolderHeader(itemView: View) : ViewHolder(itemView) {
        override fun bind(item: RouletteResultItem) {
        }
    }

    /**
     * This is an inner class so that bind can read the adapter's currency for the unit label.
     */
    inner class ViewHolderPrize(itemView: View) : ViewHolder(itemView) {
        private val textViewPrize = itemView.findViewById<TextView>(R.id.textViewPrize)
        private val textViewCurrency = itemView.findViewById<TextView>(R.id.textViewCurrency)

        override fun bind(item: RouletteResultItem) {
            with(item as RouletteResultItem.Prize) {
                textViewPrize.text = prize.toMoneyFormat()
                // Because this when is an expression with no else, the compiler requires it to
                // cover every CurrencyViewCurrency case. A Currency shows its own currency string,
                // and Points shows "P".
                textViewCurrency.text = when(currency) {
                    is CurrencyViewCurrency.Currency -> currency.currency
                    CurrencyViewCurrency.Points -> "P"
                }
                // getDimension already returns pixels, so the unit must be COMPLEX_UNIT_PX. Using
                // the default sp unit would scale the size a second time.
                if (bigSize) {
                    textViewPrize.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewPrize.resources.getDimension(R.dimen.big_six_prize_big))
                } else {
                    textViewPrize.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewPrize.resources.getDimension(R.dimen.big_six_prize_small))
                }
            }
        }
    }

    class ViewHolderWinningNumber(itemView: View) : ViewHolder(itemView) {
        private val textViewWinningNumber = itemView.findViewById<TextView>(R.id.textViewWinningNumber)
        private val imageViewWinningNumber = itemView.findViewById<ImageView>(R.id.imageViewWinningNumber)
        private val textViewCurrentSpin = itemView.findViewById<TextView>(R.id.textViewCurrentSpin)
        private val textViewSpinsCount = itemView.findViewById<TextView>(R.id.textViewSpinsCount)

        override fun bind(item: RouletteResultItem) {
            with(item as RouletteResultItem.WinningNumber) {
                val number = rouletteNumber
                // The spin counter only appears for multi-spin rounds. For example, currentSpin 2
                // with countOfSpins 5 shows "2" and "/5", while a count of 1 or 0 hides both
                // views.
                if (countOfSpins <= 1) {
                    // Holders are recycled, so every branch sets both views' visibility
                    // explicitly. Otherwise a row could keep the state of an earlier item.
                    textViewCurrentSpin.visibility = View.GONE
                    textViewSpinsCount.visibility = View.GONE
                } else {
                    textViewCurrentSpin.visibility = View.VISIBLE
                    textViewSpinsCount.visibility = View.VISIBLE
                    textViewCurrentSpin.text = currentSpin.toString()
                    textViewSpinsCount.text = "/" + countOfSpins.toString()
                }
                // The match ignores case. Two special values swap the text for a drawable, and any
                // other value is shown as its raw number string.
                when(number.number.lowercase()) {
                    "boobool" -> {
                        textViewWinningNumber.visibility = View.GONE
                        imageViewWinningNumber.visibility = View.VISIBLE
                        imageViewWinningNumber.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_boo))
                    }
                    "belbetec" -> {
                        textViewWinningNumber.visibility = View.GONE
                        imageViewWinningNumber.visibility = View.VISIBLE
                        imageViewWinningNumber.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_loto))
                    }
                    else -> {
                        textViewWinningNumber.visibility = View.VISIBLE
                        imageViewWinningNumber.visibility = View.GONE
                        textViewWinningNumber.text = number.number
                    }
                }
            }
        }
    }

    class ViewHolderBet(itemView: View) : ViewHolder(itemView) {
        private val textViewBet = itemView.findViewById<TextView>(R.id.textViewBet)
        private val imageViewBet = itemView.findViewById<ImageView>(R.id.imageViewBet)
        private val textViewAmount = itemView.findViewById<TextView>(R.id.textViewAmount)
        private val textViewNumber = itemView.findViewById<TextView>(R.id.textViewNumber)
        private val textViewPrize = itemView.findViewById<TextView>(R.id.textViewPrize)

        override fun bind(item: RouletteResultItem) {
            with((item as RouletteResultItem.Bet).bet) {
                // Only the first entry of the bet's numbers is displayed. The list must not be
                // empty, because first() throws on an empty list.
                val number = numbers.first().number
                textViewBet.text = number
                when {
                    // These case-insensitive checks against the N_L and N_B constants choose the
                    // same two drawables that the winning-number row uses.
                    number.lowercase() == BigSixNumber.N_L.number.lowercase() -> {
                        textViewBet.visibility = View.GONE
                        imageViewBet.visibility = View.VISIBLE
                        imageViewBet.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_loto))
                    }
                    number.lowercase() == BigSixNumber.N_B.number.lowercase() -> {
                        textViewBet.visibility = View.GONE
                        imageViewBet.visibility = View.VISIBLE
                        imageViewBet.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_boo))
                    }
                    else -> {
                        textViewBet.visibility = View.VISIBLE
                        imageViewBet.visibility = View.GONE
                    }
                }
                textViewBet.text = number
                textViewAmount.text = amount.toMoneyFormat()
                // The multiplier is shown only for winning bets. For example, a prize of 10 with
                // multiplier 5 shows "5", while a prize of zero or less shows "0".
                textViewNumber.text = if (prize > BigDecimal.ZERO) {
                    multiplier.toString()
                } else {
                    "0"
                }
                textViewPrize.text = prize.toMoneyFormat()
            }
        }
    }
}
