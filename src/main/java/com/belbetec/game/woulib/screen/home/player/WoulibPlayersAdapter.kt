/*
 * Shows a mixed list of other players' bets, the user's own bets and date group headers, all built
 * from WoulibBetItem values. Each item's layoutRes serves as its view type, so onCreateViewHolder
 * inflates that layout directly and picks the matching holder, and onBindViewHolder casts the item
 * to the subtype that holder expects. submit diffs the current list against the new one with
 * WoulibBetsDiffEvaluator, then replaces the backing list and sends the changes to the
 * RecyclerView. Every bet holder reads the adapter-wide currency while binding, and setting it
 * rebinds all rows.
 */
package com.belbetec.game.woulib.screen.home.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belbetec.common.currency.CurrencyViewCurrency
import com.belbetec.common.util.TIME_FORMAT_TIRAJ_MIX
import com.belbetec.common.util.toMoneyDecimalFormat
import com.belbetec.common.util.toMoneyFlooredFormat
import com.belbetec.common.util.toMultiplierFormat
import com.belbetec.game.woulib.R
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView
import com.belbetec.util.orElse
import java.time.format.DateTimeFormatter
import java.util.Locale

class WoulibPlayersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Formats header dates as abbreviated weekday, two-digit day and abbreviated month, using the
     * device's default locale for the names.
     */
    private val dtf = DateTimeFormatter.ofPattern("EEE dd MMM", Locale.getDefault())

    /**
     * Setting the same value does nothing. A new value calls notifyDataSetChanged because the bet
     * and my-bet rows read this field only inside bind.
     */
    var currency: CurrencyViewCurrency = CurrencyViewCurrency.Points
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * Backing list for all positions. It is changed only in submit, so the diff result and the
     * list always stay in step.
     */
    private val bets = mutableListOf<WoulibBetItem>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is a layout resource id, so it is inflated as is. attachToRoot is false
        // because the RecyclerView attaches the view itself.
        val view = inflater.inflate(viewType, parent, false)
        // Any layoutRes other than these three layouts throws, so every WoulibBetItem must carry
        // one of them.
        return when (viewType) {
            R.layout.item_woulib_player_bet -> BetViewHolder(view)
            R.layout.item_woulib_player_my_bet -> MyBetViewHolder(view)
            R.layout.item_woulib_player_group_header -> GroupHeaderViewHolder(view)
            else -> throw RuntimeException("Illegal type.")
        }
    }

    /**
     * The item decides its own layout. This id is passed straight to onCreateViewHolder as
     * viewType.
     */
    override fun getItemViewType(position: Int): Int = bets[position].layoutRes

    override fun getItemCount(): Int = bets.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bet = bets[position]
        // The casts assume an item's layoutRes matches its subclass, for example
        // item_woulib_player_my_bet only on MyBet. A mismatch throws ClassCastException here.
        when (holder) {
            is BetViewHolder -> holder.bind(bet as WoulibBetItem.Bet)
            is MyBetViewHolder -> holder.bind(bet as WoulibBetItem.MyBet)
            is GroupHeaderViewHolder -> holder.bind(bet as WoulibBetItem.GroupHeader)
        }
    }

    fun submit(newPlayers: List<WoulibBetItem>) {
        // The evaluator is given the live bets list, so calculateDiff must run before the list is
        // cleared below. It runs synchronously on the calling thread.
        val diff = WoulibBetsDiffEvaluator(bets, newPlayers)
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(diff)
        bets.clear()
        bets.addAll(newPlayers)
        // Dispatched only after the list holds the new items, so any rebinding triggered by the
        // updates reads the new data.
        result.dispatchUpdatesTo(this)
    }

    abstract inner class BaseViewHolder<T : WoulibBetItem>(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    inner class BetViewHolder(
        itemView: View,
    ) : BaseViewHolder<WoulibBetItem.Bet>(itemView) {

        private val textViewUserName = itemView.findViewById<TextView>(R.id.textViewUser)

        private val textViewWager = itemView.findViewById<TextView>(R.id.textViewBet)

        private val textViewMultiplier = itemView.findViewById<TextView>(R.id.textViewMultiplier)

        private val textViewCashOut = itemView.findViewById<TextView>(R.id.textViewCashOut)

        private val imageViewAvatar = itemView.findViewById<ImageView>(R.id.imageViewAvatar)

        private val viewCurrency = itemView.findViewById<CurrencyView>(R.id.viewCurrency)

        /**
         * A null prize or multiplier shows "-". The wager is floored, while the cash-out prize is
         * formatted with decimals.
         */
        override fun bind(item: WoulibBetItem.Bet) {
            val multiplier = item.multiplier
            val prize = item.prize
            textViewUserName.text = item.userName
            textViewWager.text = toMoneyFlooredFormat(item.wager)
            textViewCashOut.text = orElse(prize?.let { toMoneyDecimalFormat(prize) }, "-")
            textViewMultiplier.text = orElse(multiplier?.let { toMultiplierFormat(it) }, "-")

            // Points mode hides each player's own currency. Otherwise the row shows the currency
            // stored on the item.
            if (currency == CurrencyViewCurrency.Points) {
                viewCurrency.currency = CurrencyViewCurrency.Points
            } else {
                viewCurrency.currency = item.currency
            }

            // The avatar URL is loaded with every disk cache strategy enabled, and the profile
            // placeholder is shown until the image is ready.
            Glide.with(itemView.context)
                .asDrawable()
                .load(item.avatarUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(com.belbetec.auth.R.drawable.ic_profile_placeholder)
                .into(imageViewAvatar)
        }

    }

    inner class GroupHeaderViewHolder(
        itemView: View,
    ) : BaseViewHolder<WoulibBetItem.GroupHeader>(itemView) {

        private val textViewTime = itemView.findViewById<TextView>(R.id.textViewTime)

        override fun bind(item: WoulibBetItem.GroupHeader) {
            // Uses the shared dtf, so all headers follow the device locale.
            textViewTime.text = dtf.format(item.date)
        }
    }

    inner class MyBetViewHolder(
        itemView: View,
    ) : BaseViewHolder<WoulibBetItem.MyBet>(itemView) {

        val textViewTime = itemView.findViewById<TextView>(R.id.textViewTime)

        private val textViewFinalMultiple = itemView.findViewById<TextView>(R.id.textViewFinalMultiplier)

        private val textViewWager = itemView.findViewById<TextView>(R.id.textViewBet)

        private val textViewMultiplier = itemView.findViewById<TextView>(R.id.textViewMultiplier)

        private val textViewCashOut = itemView.findViewById<TextView>(R.id.textViewCashOut)

        private val viewCurrency = itemView.findViewById<CurrencyView>(R.id.viewCurrency)

        override fun bind(item: WoulibBetItem.MyBet) {
            val multiplier = item.multiplier
            val prize = item.prize
            // If eventTime is present it is formatted with TIME_FORMAT_TIRAJ_MIX. The orElse
            // branch sets "-" when it is null.
            item.eventTime
                ?.let { textViewTime.text = TIME_FORMAT_TIRAJ_MIX.format(it) }
                .orElse { textViewTime.text = "-" }
            // Shows crashedAtMultiplier in multiplier format, or "-" when it is null.
            textViewFinalMultiple.text = orElse(item.crashedAtMultiplier?.let { toMultiplierFormat(it) }, "-")

            textViewWager.text = toMoneyFlooredFormat(item.wager)
            textViewCashOut.text = orElse(prize?.let { toMoneyDecimalFormat(prize) }, "-")
            textViewMultiplier.text = orElse(multiplier?.let { toMultiplierFormat(it) }, "-")

            // Same currency rule as the bet rows: Points overrides the item's currency.
            if (currency == CurrencyViewCurrency.Points) {
                viewCurrency.currency = CurrencyViewCurrency.Points
            } else {
                viewCurrency.currency = item.currency
            }
        }
    }

}
