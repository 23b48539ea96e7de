/*
 * Shows the payout rows of a Tiraj Mix bet. updateItems swaps in a new list and rebinds every row.
 * Each row shows the item's preformatted strings next to the currency given to the adapter.
 */
package com.belbetec.game.tirajmix.screen.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.game.tirajmix.databinding.ItemTirajMixPossiblePayoutBinding

/**
 * The nine lot pairs of a Tiraj Mix bet with their payouts, in the player's currency.
 */
class TirajMixPayoutsAdapter(private val currency: CurrencyViewCurrency) :
    RecyclerView.Adapter<TirajMixPayoutsAdapter.ViewHolder>() {

    /**
     * Empty until updateItems is called.
     */
    private var items: List<TirajMixPayoutItem> = emptyList()

    /**
     * The binding is inflated unattached, and RecyclerView adds its root itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemTirajMixPossiblePayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: List<TirajMixPayoutItem>) {
        items = newItems
        // Rebinds all rows, with no diffing.
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemTirajMixPossiblePayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TirajMixPayoutItem) = with(binding) {
            textViewNumber.text = item.number.toString()
            textViewPrizeLeft.text = item.prizeLeft
            textViewPrizeRight.text = item.prizeRight
            textViewPayout.text = item.payout
            // Every row shows the same currency, which is fixed when the adapter is built; showing
            // another currency needs a new adapter.
            viewCurrency.currency = currency
        }
    }
}
