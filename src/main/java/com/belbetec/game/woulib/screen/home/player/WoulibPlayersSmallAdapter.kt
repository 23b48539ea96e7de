/*
 * Shows a compact list of Bet items in two row layouts. Rows without a prize show the user name
 * and wager, and rows with a prize show the prize and a color-tinted multiplier badge. The view
 * type is worked out again from prize on every call, so a bet that gains a prize switches to the
 * cash-out layout after the next submit. submit diffs the lists with WoulibPlayersDiffEvaluator
 * before swapping the backing list, and the adapter-wide currency decides whether rows show Points
 * or each player's currency.
 */
package com.belbetec.game.woulib.screen.home.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.currency.CurrencyViewCurrency
import com.belbetec.common.util.toCrashMultiplierFormat
import com.belbetec.common.util.toMoneyDecimalFormat
import com.belbetec.common.util.toMoneyFlooredFormat
import com.belbetec.game.woulib.R
import com.belbetec.game.woulib.getCrashMultiplierColorRes
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView
import com.belbetec.util.orElse
import com.belbetec.util.setBackgroundTint

class WoulibPlayersSmallAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Same rule as the larger adapter: an equal value is ignored, and a change rebinds every row
     * because the holders read currency in bind.
     */
    var currency: CurrencyViewCurrency = CurrencyViewCurrency.Points
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * Backing list, replaced only through submit.
     */
    private val players = mutableListOf<WoulibBetItem.Bet>()

    /**
     * viewType is always one of the two constants returned by getItemViewType. Anything else
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_BET -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_woulib_player_small_no_prize, parent, false)
                ViewHolderBet(view)
            }

            TYPE_CASH_OUT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_woulib_player_small_with_prize, parent, false)
                ViewHolderCashOut(view)
            }

            else -> throw RuntimeException("Wrong item type.")
        }
    }

    override fun getItemCount(): Int = players.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Chooses the cast from the position's current type rather than the holder's class. This
        // works because each holder was created for that same type.
        when (getItemViewType(position)) {
            TYPE_BET -> (holder as ViewHolderBet).bind(players[position])
            TYPE_CASH_OUT -> (holder as ViewHolderCashOut).bind(players[position])
        }
    }

    /**
     * A non-null prize selects TYPE_CASH_OUT (2), while a null prize gives TYPE_BET (1).
     */
    override fun getItemViewType(position: Int): Int = if (players[position].prize != null) {
        TYPE_CASH_OUT
    } else {
        TYPE_BET
    }

    fun submit(newPlayers: List<WoulibBetItem.Bet>) {
        // The evaluator holds the live players list, so the diff is calculated before clear and
        // addAll change it.
        val diff = WoulibPlayersDiffEvaluator(players, newPlayers)
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(diff)
        players.clear()
        players.addAll(newPlayers)
        // Updates are dispatched after the list is replaced, so any rebinding sees the new items.
        result.dispatchUpdatesTo(this)
    }

    inner class ViewHolderBet(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        private val textViewUserName = itemView.findViewById<TextView>(R.id.textViewUser)

        private val textViewWager = itemView.findViewById<TextView>(R.id.textViewBet)

        private val viewCurrency = itemView.findViewById<CurrencyView>(R.id.viewCurrency)

        fun bind(player: WoulibBetItem.Bet) {
            textViewUserName.text = player.userName
            textViewWager.text = toMoneyFlooredFormat(player.wager)
            // Points mode overrides the player's currency, as in the cash-out rows.
            viewCurrency.currency = when (currency) {
                is CurrencyViewCurrency.Currency -> player.currency
                CurrencyViewCurrency.Points -> CurrencyViewCurrency.Points
            }
        }
    }

    inner class ViewHolderCashOut(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        private val textViewWager = itemView.findViewById<TextView>(R.id.textViewBet)

        private val textViewMultiplier = itemView.findViewById<TextView>(R.id.textViewMultiplier)

        private val viewCurrency = itemView.findViewById<CurrencyView>(R.id.viewCurrency)

        fun bind(player: WoulibBetItem.Bet) {
            val multiplier = player.multiplier
            val prize = player.prize
            // The bet text view shows the prize here, not the wager. Only rows with a prize reach
            // this holder through getItemViewType, so the "-" fallback is not hit that way.
            textViewWager.text = orElse(prize?.let { toMoneyDecimalFormat(prize) }, "-")
            viewCurrency.currency = when (currency) {
                is CurrencyViewCurrency.Currency -> player.currency
                CurrencyViewCurrency.Points -> CurrencyViewCurrency.Points
            }
            textViewMultiplier.text = orElse(multiplier?.let { toCrashMultiplierFormat(it) }, "-")
            // The tint comes from the multiplier's crash color resource, falling back to black_54
            // when there is no multiplier.
            textViewMultiplier.setBackgroundTint(
                multiplier?.let { it.getCrashMultiplierColorRes() } ?: com.belbetec.common.R.color.black_54
            )
            textViewMultiplier.isVisible = true
        }
    }

    companion object {
        /**
         * These values only need to differ from each other. They are never passed to the inflater
         * as layout ids.
         */
        private const val TYPE_BET = 1
        private const val TYPE_CASH_OUT = 2
    }

}
