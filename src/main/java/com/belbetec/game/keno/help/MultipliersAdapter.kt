/*
 * Shows keno payout rows in a RecyclerView, each giving matches over balls drawn and the jackpot
 * amount followed by a currency label. The label is fixed when the adapter is built, and rows
 * alternate between a tinted and a transparent background by position. updateItems swaps in a
 * whole new list and redraws every row.
 */
package com.belbetec.game.keno.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.game.keno.R

class MultipliersAdapter(currency: CurrencyViewCurrency) :
    RecyclerView.Adapter<MultipliersAdapter.ViewHolder>() {

    /**
     * Resolved once at construction, so a later change of currency needs a new adapter; Points
     * mode uses a fixed label instead of a currency name.
     */
    private val currencyName = when (currency) {
        is CurrencyViewCurrency.Currency -> currency.currency
        CurrencyViewCurrency.Points -> "Pwen"
    }

    private var items: List<MultiplierItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_keno_multiplier, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Parity comes from the adapter position, so rows 0, 2, 4 get the tinted color and rows 1,
        // 3 stay transparent.
        holder.bind(items[position], position.isEven())
    }

    override fun getItemCount(): Int = items.size
    
    fun updateItems(newItems: List<MultiplierItem>) {
        items = newItems
        // There is no diffing, so every visible row is rebound even when only one item changed.
        notifyDataSetChanged()
    }

    private fun Int.isEven(): Boolean = mod(2) == 0

    inner class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val textViewNumber = itemView.findViewById<TextView>(R.id.textViewNumber)
        private val textViewJackpot = itemView.findViewById<TextView>(R.id.textViewJackpot)

        fun bind(item: MultiplierItem, isEven: Boolean) {
            textViewNumber.text = "${item.numberOfMatches}/${item.numberOfBalls}"
            textViewJackpot.text = "${toMoneyFormat(item.jackpot)} $currencyName"
            // The background is set on every bind because holders are recycled; the transparent
            // branch clears a tint left by a row bound earlier.
            itemView.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (isEven) R.color.keno_multiplier_even else android.R.color.transparent
                )
            )
        }
    }
}
